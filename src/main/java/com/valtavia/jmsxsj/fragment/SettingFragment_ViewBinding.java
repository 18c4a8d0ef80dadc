/*
 * Connects the clicks of SettingFragment's three rows and its logout button to onViewClicked, and
 * takes them off again. The constructor finds each view by id in the source view, keeps a
 * reference to it and gives it a debouncing listener. unbind clears the target, removes each
 * listener and drops the references. One binding serves one inflated layout and is unbound once,
 * before those views are thrown away.
 */
package com.valtavia.jmsxsj.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

/**
 * Sends clicks on the rows of SettingFragment (shop_info_layout, update_pwd_layout,
 * printf_set_layout) and on logout_btn to its onViewClicked; unbind() removes the listeners.
 */
public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  /**
   * Kept only so that unbind can detach the listener; the fragment gets no field for any of these
   * views.
   */
  private View shopInfoLayoutView;

  private View updatePwdLayoutView;

  private View printfSetLayoutView;

  private View logoutBtnView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the text names the bound method in
    // that error.
    view = Utils.findRequiredView(source, R.id.shop_info_layout, "method 'onViewClicked'");
    shopInfoLayoutView = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so a quick double tap on logout_btn calls logout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_pwd_layout, "method 'onViewClicked'");
    updatePwdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.printf_set_layout, "method 'onViewClicked'");
    printfSetLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_btn, "method 'onViewClicked'");
    logoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the references are dropped, so a late click cannot reach a
    // fragment that has gone.
    shopInfoLayoutView.setOnClickListener(null);
    shopInfoLayoutView = null;
    updatePwdLayoutView.setOnClickListener(null);
    updatePwdLayoutView = null;
    printfSetLayoutView.setOnClickListener(null);
    printfSetLayoutView = null;
    logoutBtnView.setOnClickListener(null);
    logoutBtnView = null;
  }
}
