/*
 * Binds the views of a RegisterActivity to its fields and routes clicks on six of them to the
 * activity's onViewClicked, acting as a ButterKnife Unbinder. The constructors look up each view
 * by resource id in the source view, cast it to the field's type and store it in the target. The
 * six clickable views are also kept here so their listeners can be removed later. unbind must be
 * called once; afterwards the activity's fields and this object's view references are null.
 */
package com.valtavia.jmsxsj.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; when it is null, a second unbind call fails.
   */
  private RegisterActivity target;

  /**
   * This field and the five view fields below hold the clickable views only so unbind can remove
   * their listeners; each view is also stored in a field of the target.
   */
  private View view7f090087;

  private View view7f090327;

  private View view7f09009a;

  private View view7f090466;

  private View view7f0901ac;

  private View view7f0902e7;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // If the id is not in the layout, findRequiredView fails with an exception that quotes this
    // description, so a missing view shows up during binding rather than at first use.
    view = Utils.findRequiredView(source, R.id.left_img, "field 'leftImg' and method 'onViewClicked'");
    target.leftImg = Utils.castView(view, R.id.left_img, "field 'leftImg'", ImageView.class);
    view7f09009a = view;
    // The debouncing listener drops a click that arrives while a previous click is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one step.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.yanzhengmaEt = Utils.findRequiredViewAsType(source, R.id.yanzhengma_et, "field 'yanzhengmaEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yanzhengma_btn, "field 'yanzhengmaBtn' and method 'onViewClicked'");
    target.yanzhengmaBtn = Utils.castView(view, R.id.yanzhengma_btn, "field 'yanzhengmaBtn'", Button.class);
    view7f090466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.passowrdEt = Utils.findRequiredViewAsType(source, R.id.passowrd_et, "field 'passowrdEt'", EditText.class);
    target.togglePwd = Utils.findRequiredViewAsType(source, R.id.toggle_pwd, "field 'togglePwd'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    view7f0901ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.country_et, "field 'countryEt' and method 'onViewClicked'");
    target.countryEt = Utils.castView(view, R.id.country_et, "field 'countryEt'", TextView.class);
    view7f090327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'addressEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shichang_et, "field 'shichangEt' and method 'onViewClicked'");
    target.shichangEt = Utils.castView(view, R.id.shichang_et, "field 'shichangEt'", TextView.class);
    view7f0902e7 = view;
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
    RegisterActivity target = this.target;
    // Guards against a second unbind, which would otherwise find all references already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released even while the activity object is still
    // referenced.
    target.leftImg = null;
    target.titleTv = null;
    target.rightTv = null;
    target.phoneEt = null;
    target.yanzhengmaEt = null;
    target.yanzhengmaBtn = null;
    target.passowrdEt = null;
    target.togglePwd = null;
    target.commitBtn = null;
    target.loginTv = null;
    target.countryEt = null;
    target.addressEt = null;
    target.shichangEt = null;

    // Removing the listeners breaks the link from each view back to the activity that runs through
    // the anonymous listener classes.
    view7f09009a.setOnClickListener(null);
    view7f09009a = null;
    view7f090466.setOnClickListener(null);
    view7f090466 = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f0901ac.setOnClickListener(null);
    view7f0901ac = null;
    view7f090327.setOnClickListener(null);
    view7f090327 = null;
    view7f0902e7.setOnClickListener(null);
    view7f0902e7 = null;
  }
}
