/*
 * Wires YouhuiHuodongActivity's six layout views into its fields. Only the back image and the add
 * text get click listeners, and both forward to onViewClicked; the list and the refresh layout are
 * just assigned. unbind nulls the fields, detaches both listeners and throws if the binding was
 * already cleared.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

public class YouhuiHuodongActivity_ViewBinding implements Unbinder {
  private YouhuiHuodongActivity target;

  /**
   * Stored only so that unbind can detach the listener from the back image.
   */
  private View view7f0800f8;

  /**
   * Holds the add text view for the same purpose.
   */
  private View view7f080242;

  @UiThread
  public YouhuiHuodongActivity_ViewBinding(YouhuiHuodongActivity target) {
    // Searches the whole decor view, so the layout must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouhuiHuodongActivity_ViewBinding(final YouhuiHuodongActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_img, "field 'leftImg' and method 'onViewClicked'");
    target.leftImg = Utils.castView(view, R.id.left_img, "field 'leftImg'", ImageView.class);
    view7f0800f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // Views without a click handler are looked up and cast in one step.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.xinzengyouhui_tv, "field 'xinzengyouhuiTv' and method 'onViewClicked'");
    target.xinzengyouhuiTv = Utils.castView(view, R.id.xinzengyouhui_tv, "field 'xinzengyouhuiTv'", TextView.class);
    view7f080242 = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps opens only one
    // chooser sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouhuiHuodongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.leftImg = null;
    target.titleTv = null;
    target.rightTv = null;
    target.recyclerview = null;
    target.xinzengyouhuiTv = null;
    target.swipeRefreshLayout = null;

    // Removing the listeners releases the callbacks, which keep a reference to the activity.
    view7f0800f8.setOnClickListener(null);
    view7f0800f8 = null;
    view7f080242.setOnClickListener(null);
    view7f080242 = null;
  }
}
