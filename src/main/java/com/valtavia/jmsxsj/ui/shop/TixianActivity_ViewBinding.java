/*
 * Wires up the withdrawal screen. The constructor looks up thirteen field views and eleven click
 * targets under one root and assigns the fields directly into TixianActivity. Each click target
 * gets its own DebouncingOnClickListener, and every one of them calls the same onViewClicked with
 * the tapped view. unbind() may run only once. After it, every field it set is null and every
 * listener has been removed.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

/**
 * Binds TixianActivity's views by id and routes eleven clickable views to onViewClicked. The three
 * payment labels pay_zfb_tv, pay_wx_tv and pay_yhk_tv have no field and are bound for their click
 * only.
 */
public class TixianActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind(); a null here is how a repeated call is detected.
   */
  private TixianActivity target;

  /**
   * The clicked views are kept apart from the target's fields, so unbind() can still reach them
   * to detach their listeners after those fields are nulled.
   */
  private View qbtxTvClick;
  private View selectYinhangkaLayoutClick;
  private View tixianBtnClick;
  private View leftImgClick;
  private View payZfbIvClick;
  private View payWxIvClick;
  private View payYlIvClick;
  private View payZfbTvClick;
  private View payWxTvClick;
  private View payYhkTvClick;
  private View yinlianNameTvClick;

  @UiThread
  public TixianActivity_ViewBinding(TixianActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required. Any id missing from the layout, or any view of the wrong
   * class, throws IllegalStateException partway through, leaving the fields bound so far already
   * set.
   */
  @UiThread
  public TixianActivity_ViewBinding(final TixianActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once with findRequiredView and then
    // checked with castView. That way one View object serves as the field, the listener's source
    // and the kept *Click reference.
    view = Utils.findRequiredView(source, R.id.left_img, "field 'leftImg' and method 'onViewClicked'");
    target.leftImg = Utils.castView(view, R.id.left_img, "field 'leftImg'", ImageView.class);
    leftImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // right_tv is bound here as a plain TextView field with no click listener.
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.ktxjeTv = Utils.findRequiredViewAsType(source, R.id.ktxje_tv, "field 'ktxjeTv'", TextView.class);
    // The field tixianJineEt is filled from the id tixian_jine_tv, so the layout must hold an
    // EditText under that id or castView throws.
    target.tixianJineEt = Utils.findRequiredViewAsType(source, R.id.tixian_jine_tv, "field 'tixianJineEt'", EditText.class);
    // qbtx_tv is both a field and a click target, so it is kept in qbtxTvClick for unbind().
    view = Utils.findRequiredView(source, R.id.qbtx_tv, "field 'qbtxTv' and method 'onViewClicked'");
    target.qbtxTv = Utils.castView(view, R.id.qbtx_tv, "field 'qbtxTv'", TextView.class);
    qbtxTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian_btn, "field 'tixianBtn' and method 'onViewClicked'");
    target.tixianBtn = Utils.castView(view, R.id.tixian_btn, "field 'tixianBtn'", Button.class);
    tixianBtnClick = view;
    // Debouncing drops a fast second tap, so one tap sends one withdrawal request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole RelativeLayout row is the click target, so a tap anywhere on it not taken by a
    // clickable child reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.select_yinhangka_layout, "field 'selectYinhangkaLayout' and method 'onViewClicked'");
    target.selectYinhangkaLayout = Utils.castView(view, R.id.select_yinhangka_layout, "field 'selectYinhangkaLayout'", RelativeLayout.class);
    selectYinhangkaLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // yinlian_name_tv is clickable, while yinlian_right_iv bound just after it is a field only,
    // with no listener of its own.
    view = Utils.findRequiredView(source, R.id.yinlian_name_tv, "field 'yinlianNameTv' and method 'onViewClicked'");
    target.yinlianNameTv = Utils.castView(view, R.id.yinlian_name_tv, "field 'yinlianNameTv'", TextView.class);
    yinlianNameTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yinlianRightIv = Utils.findRequiredViewAsType(source, R.id.yinlian_right_iv, "field 'yinlianRightIv'", ImageView.class);
    // The three pay_*_iv images each get a listener that calls the same method, so onViewClicked
    // must tell them apart by the id of the view passed in.
    view = Utils.findRequiredView(source, R.id.pay_zfb_iv, "field 'payZfbIv' and method 'onViewClicked'");
    target.payZfbIv = Utils.castView(view, R.id.pay_zfb_iv, "field 'payZfbIv'", ImageView.class);
    payZfbIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_wx_iv, "field 'payWxIv' and method 'onViewClicked'");
    target.payWxIv = Utils.castView(view, R.id.pay_wx_iv, "field 'payWxIv'", ImageView.class);
    payWxIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_yl_iv, "field 'payYlIv' and method 'onViewClicked'");
    target.payYlIv = Utils.castView(view, R.id.pay_yl_iv, "field 'payYlIv'", ImageView.class);
    payYlIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The failure message names only the method because no field receives this view. A missing
    // pay_zfb_tv still throws.
    view = Utils.findRequiredView(source, R.id.pay_zfb_tv, "method 'onViewClicked'");
    payZfbTvClick = view;
    // Bound only for its click; no field is assigned, so unbind clears just its listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_wx_tv, "method 'onViewClicked'");
    payWxTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // pay_yhk_tv is the last of the three label-only click targets; like the other two, its only
    // reference is kept in a *Click field.
    view = Utils.findRequiredView(source, R.id.pay_yhk_tv, "method 'onViewClicked'");
    payYhkTvClick = view;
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
    TixianActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The thirteen fields nulled here match, one for one, the fields assigned in the constructor;
    // the three label views have no entry because they were never assigned.
    target.leftImg = null;
    target.titleTv = null;
    target.rightTv = null;
    target.ktxjeTv = null;
    target.tixianJineEt = null;
    target.qbtxTv = null;
    target.tixianBtn = null;
    target.selectYinhangkaLayout = null;
    target.yinlianNameTv = null;
    target.yinlianRightIv = null;
    target.payZfbIv = null;
    target.payWxIv = null;
    target.payYlIv = null;

    // The removal order differs from the binding order, which is harmless because each view has
    // its own *Click field. A click target added to the constructor needs a matching field and
    // pair of lines here, or its listener keeps its reference to the activity after unbind.
    qbtxTvClick.setOnClickListener(null);
    qbtxTvClick = null;
    selectYinhangkaLayoutClick.setOnClickListener(null);
    selectYinhangkaLayoutClick = null;
    tixianBtnClick.setOnClickListener(null);
    tixianBtnClick = null;
    leftImgClick.setOnClickListener(null);
    leftImgClick = null;
    payZfbIvClick.setOnClickListener(null);
    payZfbIvClick = null;
    payWxIvClick.setOnClickListener(null);
    payWxIvClick = null;
    payYlIvClick.setOnClickListener(null);
    payYlIvClick = null;
    payZfbTvClick.setOnClickListener(null);
    payZfbTvClick = null;
    payWxTvClick.setOnClickListener(null);
    payWxTvClick = null;
    payYhkTvClick.setOnClickListener(null);
    payYhkTvClick = null;
    yinlianNameTvClick.setOnClickListener(null);
    yinlianNameTvClick = null;
  }
}
