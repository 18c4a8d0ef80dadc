/*
 * Connects an AddShangpinImgAdapter.ViewHolder to the child views of one inflated row and later
 * lets them go. The constructor looks up five views by resource id and stores each one, cast to
 * its widget type, in a field of the holder. unbind clears those fields and the stored holder, so
 * it can succeed only once for each binding object.
 */
package com.valtavia.jmsxsj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

public class AddShangpinImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddShangpinImgAdapter.ViewHolder target;

  @UiThread
  public AddShangpinImgAdapter$ViewHolder_ViewBinding(AddShangpinImgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of another type, makes the call throw, and
    // the quoted field name appears in the message.
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addLayout'", LinearLayout.class);
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'imageIv'", ImageView.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    target.playIv = Utils.findRequiredViewAsType(source, R.id.play_iv, "field 'playIv'", ImageView.class);
    target.showLayout = Utils.findRequiredViewAsType(source, R.id.show_layout, "field 'showLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddShangpinImgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the holder's views, so a second unbind call fails at the null
    // check above.
    this.target = null;

    target.addLayout = null;
    target.imageIv = null;
    target.deleteIv = null;
    target.playIv = null;
    target.showLayout = null;
  }
}
