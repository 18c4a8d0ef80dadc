/*
 * Connects EvaluateManagerActivity's annotated fields, including the tab strip and view pager, to
 * views found by id, and sends left_img clicks to onViewClicked. Every lookup is required, so a
 * layout lacking any of these ids fails when binding rather than leaving a field null. unbind
 * clears the same fields and the click listener in one pass.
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

public class EvaluateManagerActivity_ViewBinding implements Unbinder {
  private EvaluateManagerActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View view7f0800f8;

  @UiThread
  public EvaluateManagerActivity_ViewBinding(EvaluateManagerActivity target) {
    // Lookups start from the window's decor view, which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateManagerActivity_ViewBinding(final EvaluateManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_img, "field 'leftImg' and method 'onViewClicked'");
    target.leftImg = Utils.castView(view, R.id.left_img, "field 'leftImg'", ImageView.class);
    view7f0800f8 = view;
    // The debouncing listener drops rapid repeat clicks, so finish runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateManagerActivity target = this.target;
    // Throws on a second call because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImg = null;
    target.titleTv = null;
    target.rightTv = null;
    target.tabLayout = null;
    target.viewPager = null;

    view7f0800f8.setOnClickListener(null);
    view7f0800f8 = null;
  }
}
