/*
 * The one-argument constructor uses the window's decor view as the search root, so the activity's
 * content view must already be set. Fields are assigned directly. unbind() nulls them, then
 * detaches the single listener through the view kept for it, and throws if called a second time.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

/**
 * Binds TixianMingxiActivity's three views; left_img also forwards its clicks to onViewClicked.
 */
public class TixianMingxiActivity_ViewBinding implements Unbinder {
  private TixianMingxiActivity target;

  /**
   * Holds left_img so unbind() can remove its listener after target.leftImg has been cleared.
   */
  private View view7f0800f8;

  @UiThread
  public TixianMingxiActivity_ViewBinding(TixianMingxiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TixianMingxiActivity_ViewBinding(final TixianMingxiActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once, then castView checks that it is an ImageView; a missing id or
    // the wrong class throws IllegalStateException.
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
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TixianMingxiActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImg = null;
    target.titleTv = null;
    target.recyclerview = null;

    // Removing the listener also drops the activity reference captured by the anonymous listener.
    view7f0800f8.setOnClickListener(null);
    view7f0800f8 = null;
  }
}
