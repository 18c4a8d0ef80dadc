package com.valtavia.jmsxsj.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

/**
 * Looks up the condition name view by id and clears it again in unbind.
 */
public class FenXiTiaoJianAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FenXiTiaoJianAdapter.ViewHolder target;

  @UiThread
  public FenXiTiaoJianAdapter$ViewHolder_ViewBinding(FenXiTiaoJianAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if item_fxtj_tiaojian lacks the id or holds a view of another type there.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.fxtj_name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenXiTiaoJianAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
  }
}
