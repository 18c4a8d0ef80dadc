/*
 * Binds the views of an UpdatePwdActivity to its fields, including the parent layout, and routes
 * clicks on the back image, the code button and the submit button to the activity's onViewClicked,
 * acting as a ButterKnife Unbinder. Each required view is looked up by id in the source view and
 * cast to the field's type. The three clickable views are kept here so unbind can detach their
 * listeners. unbind may run once; it sets the activity's fields and these references to null.
 */
package com.valtavia.jmsxsj.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a second unbind finds it null and throws.
   */
  private UpdatePwdActivity target;

  /**
   * This field and the two below exist only so unbind can clear the click listeners.
   */
  private View view7f09009a;

  private View view7f090466;

  private View view7f090087;

  @UiThread
  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    // The decor view spans the whole window, so ids are searched across the activity's entire
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong type, makes binding fail with an exception that names
    // the field, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.left_img, "field 'leftImg' and method 'onViewClicked'");
    target.leftImg = Utils.castView(view, R.id.left_img, "field 'leftImg'", ImageView.class);
    view7f09009a = view;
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
    view7f090466 = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap calls onViewClicked once.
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
    // parent_layout is bound last and has no click handling; unbind clears it along with the other
    // fields.
    target.layout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImg = null;
    target.titleTv = null;
    target.rightTv = null;
    target.phoneEt = null;
    target.yanzhengmaEt = null;
    target.yanzhengmaBtn = null;
    target.passowrdEt = null;
    target.togglePwd = null;
    target.commitBtn = null;
    target.layout = null;

    // Detaching the listeners removes the reference from each view back to the activity that its
    // anonymous listener holds.
    view7f09009a.setOnClickListener(null);
    view7f09009a = null;
    view7f090466.setOnClickListener(null);
    view7f090466 = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
  }
}
