/*
 * Sets Commodity1Fragment's list and pull-to-refresh fields from the given view when constructed;
 * unbind clears both fields and the target, and may be called only once.
 */
package com.valtavia.jmsxsj.fragment.commodity;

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
public class Commodity1Fragment_ViewBinding implements Unbinder {
    private Commodity1Fragment target;

    @UiThread
    public Commodity1Fragment_ViewBinding(Commodity1Fragment target, View source) {
        this.target = target;

        // The quoted field names only label the exception that a failed lookup throws.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Commodity1Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind fail at the check above.
        this.target = null;

        target.recyclerView = null;
        target.swipeRefresh = null;
    }
}
