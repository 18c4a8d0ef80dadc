/*
 * Connects the three child views of a CommodityTypeAdapter.ViewHolder1 row to the holder's fields
 * by looking each one up by resource id in the inflated row view, and clears them again on unbind.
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

public class CommodityTypeAdapter$ViewHolder1_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CommodityTypeAdapter.ViewHolder1 target;

  @UiThread
  public CommodityTypeAdapter$ViewHolder1_ViewBinding(CommodityTypeAdapter.ViewHolder1 target,
      View source) {
    this.target = target;

    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityTypeAdapter.ViewHolder1 target = this.target;
    // Calling unbind twice fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIv = null;
    target.titleTv = null;
    target.contentLayout = null;
  }
}
