/*
 * Binds the text_view row view into the view holder's textView field and clears it again on
 * unbind. The constructor looks the view up inside the given source view and fails if it is
 * absent.
 */
package com.valtavia.jmsxsj.ui.commodity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

public class AddOrEditCommodity$CommodityTypedapter$ViewHolder_ViewBinding implements Unbinder {
    private AddOrEditCommodity.CommodityTypedapter.ViewHolder target;

    @UiThread
    public AddOrEditCommodity$CommodityTypedapter$ViewHolder_ViewBinding(AddOrEditCommodity.CommodityTypedapter.ViewHolder target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddOrEditCommodity.CommodityTypedapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so unbinding is allowed only once
        // per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
    }
}
