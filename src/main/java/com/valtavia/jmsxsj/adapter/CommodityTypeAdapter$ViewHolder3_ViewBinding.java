/*
 * Fills the title, shangyi image and content layout fields of a CommodityTypeAdapter.ViewHolder3
 * row from its inflated view by resource id, and releases them on unbind.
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

public class CommodityTypeAdapter$ViewHolder3_ViewBinding implements Unbinder {
  private CommodityTypeAdapter.ViewHolder3 target;

  @UiThread
  public CommodityTypeAdapter$ViewHolder3_ViewBinding(CommodityTypeAdapter.ViewHolder3 target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // This is the image view that CommodityTypeAdapter shows only in manager mode and whose click
    // reports onUp to the callback.
    target.shangyiIv = Utils.findRequiredViewAsType(source, R.id.shangyi_iv, "field 'shangyiIv'", ImageView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityTypeAdapter.ViewHolder3 target = this.target;
    // A cleared binding cannot be unbound again; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.shangyiIv = null;
    target.contentLayout = null;
  }
}
