/*
 * Attaches the five TextViews of a ShouZhimingxiAdapter.ViewHolder to their views in an item
 * layout by id, and detaches them again. The constructor fills each field from source, while
 * unbind nulls the same fields and the stored target, so it works once and throws
 * IllegalStateException on a repeat call.
 */
package com.valtavia.jmsxsj.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

public class ShouZhimingxiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShouZhimingxiAdapter.ViewHolder target;

  @UiThread
  public ShouZhimingxiAdapter$ViewHolder_ViewBinding(ShouZhimingxiAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or the view is not a TextView, so all
    // five ids must exist in the inflated layout.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.yueTv = Utils.findRequiredViewAsType(source, R.id.yue_tv, "field 'yueTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.statusNameTv = Utils.findRequiredViewAsType(source, R.id.status_name_tv, "field 'statusNameTv'", TextView.class);
    target.jineTv = Utils.findRequiredViewAsType(source, R.id.jine_tv, "field 'jineTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouZhimingxiAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.yueTv = null;
    target.statusTv = null;
    target.statusNameTv = null;
    target.jineTv = null;
  }
}
