/*
 * Fills the fragment's recyclerView field from its inflated view and nulls it on unbind. A second
 * unbind on the same binding throws, because target is already null.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

/**
 * Binds the list view by id. The lookup throws if the view is missing or of another type.
 */
public class OrderFind1Fragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which marks this binding as spent.
     */
    private OrderFind1Fragment target;

    @UiThread
    public OrderFind1Fragment_ViewBinding(OrderFind1Fragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderFind1Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Null from here on, until a new binding fills it.
        target.recyclerView = null;
    }
}
