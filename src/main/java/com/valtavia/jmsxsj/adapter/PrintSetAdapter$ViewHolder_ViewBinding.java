/*
 * Links the single nameTv field of a PrintSetAdapter row holder to its view in the row and clears
 * it on unbind, after which a second unbind throws.
 */
package com.valtavia.jmsxsj.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

public class PrintSetAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrintSetAdapter.ViewHolder target;

  @UiThread
  public PrintSetAdapter$ViewHolder_ViewBinding(PrintSetAdapter.ViewHolder target, View source) {
    this.target = target;

    // nameTv is matched to the id printf_name_tv, not name_tv; the lookup throws if the row lacks
    // that id or holds another view type there.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.printf_name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintSetAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
  }
}
