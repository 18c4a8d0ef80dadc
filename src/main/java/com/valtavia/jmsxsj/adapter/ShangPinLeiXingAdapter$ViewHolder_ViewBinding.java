/*
 * Attaches the single name_tv TextView of a ShangPinLeiXingAdapter.ViewHolder by id and clears it
 * on unbind. unbind may run only once, because a second call finds the stored target already null
 * and throws.
 */
package com.valtavia.jmsxsj.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

public class ShangPinLeiXingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShangPinLeiXingAdapter.ViewHolder target;

  @UiThread
  public ShangPinLeiXingAdapter$ViewHolder_ViewBinding(ShangPinLeiXingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws when the holder is created if the layout lacks name_tv or that view is not a
    // TextView.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangPinLeiXingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
  }
}
