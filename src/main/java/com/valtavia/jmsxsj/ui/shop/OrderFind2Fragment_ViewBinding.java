/*
 * Fills the fragment's swipeRefresh and recyclerView fields from its inflated view and nulls them
 * on unbind. The constructor runs the lookups; unbind works once per binding, since a second call
 * finds target already null and throws.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

/**
 * Binds the two views by id. Each lookup throws if the view is missing or of another type.
 */
public class OrderFind2Fragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which marks this binding as spent.
     */
    private OrderFind2Fragment target;

    @UiThread
    public OrderFind2Fragment_ViewBinding(OrderFind2Fragment target, View source) {
        this.target = target;

        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderFind2Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Until a new binding fills them, the fragment sees null in both fields.
        target.swipeRefresh = null;
        target.recyclerView = null;
    }
}
