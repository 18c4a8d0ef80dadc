/*
 * Wires the four TextView fields of a CaipinFenxiAdapter.ViewHolder to views found by id under a
 * given root, and clears them again on unbind. The constructor does every lookup at once, and
 * unbind may run only once per instance.
 */
package com.valtavia.jmsxsj.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

public class CaipinFenxiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CaipinFenxiAdapter.ViewHolder target;

  @UiThread
  public CaipinFenxiAdapter$ViewHolder_ViewBinding(CaipinFenxiAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so the
    // inflated row must hold all four ids with TextViews.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.yuexiaoliangTv = Utils.findRequiredViewAsType(source, R.id.yuexiaoliang_tv, "field 'yuexiaoliangTv'", TextView.class);
    target.danjiaTv = Utils.findRequiredViewAsType(source, R.id.danjia_tv, "field 'danjiaTv'", TextView.class);
    target.xinxianduTv = Utils.findRequiredViewAsType(source, R.id.xinxiandu_tv, "field 'xinxianduTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaipinFenxiAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.yuexiaoliangTv = null;
    target.danjiaTv = null;
    target.xinxianduTv = null;
  }
}
