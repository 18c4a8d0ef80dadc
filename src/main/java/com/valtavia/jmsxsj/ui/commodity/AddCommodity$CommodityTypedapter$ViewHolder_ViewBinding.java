/*
 * Holds the row binding for the commodity-type popup: the constructor finds the required text_view
 * inside the row view and stores it in the holder's textView, and unbind sets that field back to
 * null.
 */
package com.valtavia.jmsxsj.ui.commodity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

public class AddCommodity$CommodityTypedapter$ViewHolder_ViewBinding implements Unbinder {
  private AddCommodity.CommodityTypedapter.ViewHolder target;

  @UiThread
  public AddCommodity$CommodityTypedapter$ViewHolder_ViewBinding(AddCommodity.CommodityTypedapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCommodity.CommodityTypedapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
