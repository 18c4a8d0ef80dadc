/*
 * Finds the password-reset screen's nine views by id under a given root, stores them in
 * ForgetPwdActivity's fields, and attaches debouncing click listeners to three of them that call
 * its onViewClicked. All binding happens in the constructor. unbind() undoes that work: it nulls
 * the same nine fields and removes the three listeners, and it may run only once for each binding
 * object.
 */
package com.valtavia.jmsxsj.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

/**
 * Binds the views of ForgetPwdActivity and sends clicks on left_img, yanzhengma_btn and
 * commit_btn to onViewClicked.
 */
public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null afterwards is how a repeated unbind() is
   * detected.
   */
  private ForgetPwdActivity target;

  /**
   * This view and the two below keep the clickable views apart from the target's fields, so
   * unbind() can still reach them to remove their listeners once those fields are nulled.
   */
  private View leftImgView;

  private View yanzhengmaBtnView;

  private View commitBtnView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // The search root is the decor view, so the activity's content view must be in place before
    // this call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if left_img is absent under source, and castView throws if it is not
    // an ImageView, so a layout mismatch fails here and not on first use.
    view = Utils.findRequiredView(source, R.id.left_img, "field 'leftImg' and method 'onViewClicked'");
    target.leftImg = Utils.castView(view, R.id.left_img, "field 'leftImg'", ImageView.class);
    leftImgView = view;
    // Each of the three listeners hands onViewClicked the tapped view itself, the only thing that
    // tells the three buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.yanzhengmaEt = Utils.findRequiredViewAsType(source, R.id.yanzhengma_et, "field 'yanzhengmaEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yanzhengma_btn, "field 'yanzhengmaBtn' and method 'onViewClicked'");
    target.yanzhengmaBtn = Utils.castView(view, R.id.yanzhengma_btn, "field 'yanzhengmaBtn'", Button.class);
    yanzhengmaBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newPwdEt = Utils.findRequiredViewAsType(source, R.id.new_pwd_et, "field 'newPwdEt'", EditText.class);
    target.confirmPwdEt = Utils.findRequiredViewAsType(source, R.id.confirm_pwd_et, "field 'confirmPwdEt'", EditText.class);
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
    ForgetPwdActivity target = this.target;
    // target is read and cleared first, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImg = null;
    target.titleTv = null;
    target.rightTv = null;
    target.phoneEt = null;
    target.yanzhengmaEt = null;
    target.yanzhengmaBtn = null;
    target.newPwdEt = null;
    target.confirmPwdEt = null;
    target.commitBtn = null;

    // Every kept view is set at this point, because the constructor either binds all three or
    // throws before any binding object exists.
    leftImgView.setOnClickListener(null);
    leftImgView = null;
    yanzhengmaBtnView.setOnClickListener(null);
    yanzhengmaBtnView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
