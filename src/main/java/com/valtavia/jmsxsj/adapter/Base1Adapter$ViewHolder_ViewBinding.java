/*
 * Binds the single text view of a Base1Adapter row into its holder's serchTjNameTv field, and
 * clears that field on unbind. A second unbind throws because the target has already been set to
 * null.
 */
package com.valtavia.jmsxsj.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

public class Base1Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Base1Adapter.ViewHolder target;

  @UiThread
  public Base1Adapter$ViewHolder_ViewBinding(Base1Adapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup throws if serch_tj_name_tv is missing from the row or is not a TextView.
    target.serchTjNameTv = Utils.findRequiredViewAsType(source, R.id.serch_tj_name_tv, "field 'serchTjNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Base1Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serchTjNameTv = null;
  }
}
