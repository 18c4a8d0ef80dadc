/*
 * Fills Order2Fragment's recycler view, refresh layout and empty-state label from the inflated
 * layout by id, and sets them back to null on unbind. Unbind may run once: a second call throws.
 */
package com.valtavia.jmsxsj.fragment.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

public class Order2Fragment_ViewBinding implements Unbinder {
  private Order2Fragment target;

  @UiThread
  public Order2Fragment_ViewBinding(Order2Fragment target, View source) {
    this.target = target;

    // Each lookup fails at once if its id is missing from the layout or holds another view type,
    // naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Order2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind reaches the throw above.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefresh = null;
    target.noDataTv = null;
  }
}
