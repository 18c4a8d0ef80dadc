/*
 * Looks up the single title text view of a CommodityTypeAdapter.ViewHolder2 row by id, stores it
 * in the holder, and nulls it on unbind, throwing if unbind runs a second time.
 */
package com.valtavia.jmsxsj.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

public class CommodityTypeAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private CommodityTypeAdapter.ViewHolder2 target;

  @UiThread
  public CommodityTypeAdapter$ViewHolder2_ViewBinding(CommodityTypeAdapter.ViewHolder2 target,
      View source) {
    this.target = target;

    // A required lookup: if the row layout lacks this id, binding fails at once rather than
    // leaving the field null.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityTypeAdapter.ViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
  }
}
