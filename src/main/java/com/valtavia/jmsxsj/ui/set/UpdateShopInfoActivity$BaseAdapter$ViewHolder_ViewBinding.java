/*
 * Fills the text view of an UpdateShopInfoActivity.BaseAdapter.ViewHolder from its row view when
 * ButterKnife binds it, and clears it on unbind. The target is nulled before the field, so a
 * second unbind throws instead of running again.
 */
package com.valtavia.jmsxsj.ui.set;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

public class UpdateShopInfoActivity$BaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UpdateShopInfoActivity.BaseAdapter.ViewHolder target;

  @UiThread
  public UpdateShopInfoActivity$BaseAdapter$ViewHolder_ViewBinding(
      UpdateShopInfoActivity.BaseAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming textView in the message, if the row layout has no R.id.text_view or it is not
    // a TextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateShopInfoActivity.BaseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
