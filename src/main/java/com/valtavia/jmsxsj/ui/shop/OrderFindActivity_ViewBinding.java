/*
 * Connects OrderFindActivity's five view fields to its layout and routes taps on left_img and
 * right_tv to onViewClicked, which either closes the screen or opens the date picker. The
 * constructor looks each view up under the given root and writes it straight into the activity's
 * fields. unbind() undoes both steps: it nulls the fields, then removes the two listeners through
 * the views this class kept for that purpose.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valtavia.jmsxsj.R;

public class OrderFindActivity_ViewBinding implements Unbinder {
  private OrderFindActivity target;

  /**
   * Held apart from target.leftImg so unbind() can still reach the view and detach its listener
   * after that field has been nulled.
   */
  private View leftImgClick;

  private View rightTvClick;

  @UiThread
  public OrderFindActivity_ViewBinding(OrderFindActivity target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFindActivity_ViewBinding(final OrderFindActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used both as the field and as the click source.
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // absent, and castView throws when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.left_img, "field 'leftImg' and method 'onViewClicked'");
    target.leftImg = Utils.castView(view, R.id.left_img, "field 'leftImg'", ImageView.class);
    leftImgClick = view;
    // All listeners call the same onViewClicked, which tells left_img and right_tv apart by the id
    // of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImg = null;
    target.titleTv = null;
    target.rightTv = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Listeners are removed through the kept views because the fields on target are already null
    // at this point. Removing them also drops each anonymous listener's captured reference to the
    // activity.
    leftImgClick.setOnClickListener(null);
    leftImgClick = null;
    rightTvClick.setOnClickListener(null);
    rightTvClick = null;
  }
}
