/*
 * Attaches the views of one inflated address row to an AddressAdapter.ViewHolder and releases them
 * again. The constructor finds five views by id and assigns each, cast to its widget class, to the
 * matching holder field. unbind then nulls every field and the stored target, and it throws if it
 * is called a second time.
 */
package com.valtavia.jmsxsj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

public class AddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.ViewHolder target;

  @UiThread
  public AddressAdapter$ViewHolder_ViewBinding(AddressAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not of the given class, and the quoted
    // field name is reported in the message.
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
    target.address1Tv = Utils.findRequiredViewAsType(source, R.id.address1_tv, "field 'address1Tv'", TextView.class);
    target.address2Tv = Utils.findRequiredViewAsType(source, R.id.address2_tv, "field 'address2Tv'", TextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIv = null;
    target.leftLayout = null;
    target.address1Tv = null;
    target.address2Tv = null;
    target.addressLayout = null;
  }
}
