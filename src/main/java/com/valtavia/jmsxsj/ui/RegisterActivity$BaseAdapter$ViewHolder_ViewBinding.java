/*
 * Butter Knife binding for the market-list ViewHolder. The constructor fills textView from the
 * item view, and unbind clears it and drops the target, so a second unbind throws.
 */
package com.valtavia.jmsxsj.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

public class RegisterActivity$BaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RegisterActivity.BaseAdapter.ViewHolder target;

  @UiThread
  public RegisterActivity$BaseAdapter$ViewHolder_ViewBinding(
      RegisterActivity.BaseAdapter.ViewHolder target, View source) {
    this.target = target;

    // A required lookup fails when the item layout lacks R.id.text_view, so textView is never null
    // after binding.
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity.BaseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
