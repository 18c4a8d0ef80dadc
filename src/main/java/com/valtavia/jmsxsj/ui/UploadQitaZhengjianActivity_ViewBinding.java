/*
 * Binds UploadQitaZhengjianActivity's views to its fields by id and wraps each of the four click
 * targets in a debouncing listener. The constructor runs once the layout is set. unbind reverses
 * it by nulling the activity's fields and detaching the four listeners, and it may run only once.
 */
package com.valtavia.jmsxsj.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

/**
 * Binds the views of UploadQitaZhengjianActivity and sends clicks on left_img, yyzz_tv, jkz_tv and
 * commit_btn to onViewClicked.
 */
public class UploadQitaZhengjianActivity_ViewBinding implements Unbinder {
  private UploadQitaZhengjianActivity target;

  /**
   * Click targets are stored here as well as in the activity, so unbind can still detach their
   * listeners after clearing the activity's fields.
   */
  private View leftImgView;

  private View yyzzTvView;

  private View jkzTvView;

  private View commitBtnView;

  @UiThread
  public UploadQitaZhengjianActivity_ViewBinding(UploadQitaZhengjianActivity target) {
    // Because the search starts from the window's decor view, the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadQitaZhengjianActivity_ViewBinding(final UploadQitaZhengjianActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws at once; the description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.left_img, "field 'leftImg' and method 'onViewClicked'");
    target.leftImg = Utils.castView(view, R.id.left_img, "field 'leftImg'", ImageView.class);
    leftImgView = view;
    // Debouncing drops a second tap that comes before the first has been handled, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // titleTv, rightTv, yyzzIv and jkzIv are bound without listeners.
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.yyzzIv = Utils.findRequiredViewAsType(source, R.id.yyzz_iv, "field 'yyzzIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.yyzz_tv, "field 'yyzzTv' and method 'onViewClicked'");
    target.yyzzTv = Utils.castView(view, R.id.yyzz_tv, "field 'yyzzTv'", TextView.class);
    yyzzTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jkzIv = Utils.findRequiredViewAsType(source, R.id.jkz_iv, "field 'jkzIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.jkz_tv, "field 'jkzTv' and method 'onViewClicked'");
    target.jkzTv = Utils.castView(view, R.id.jkz_tv, "field 'jkzTv'", TextView.class);
    jkzTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
    commitBtnView = view;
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
    UploadQitaZhengjianActivity target = this.target;
    // target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImg = null;
    target.titleTv = null;
    target.rightTv = null;
    target.yyzzIv = null;
    target.yyzzTv = null;
    target.jkzIv = null;
    target.jkzTv = null;
    target.commitBtn = null;

    // Listeners are detached so the views no longer hold the activity through the anonymous
    // listeners.
    leftImgView.setOnClickListener(null);
    leftImgView = null;
    yyzzTvView.setOnClickListener(null);
    yyzzTvView = null;
    jkzTvView.setOnClickListener(null);
    jkzTvView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
