/*
 * Binds AddCardActivity's layout views into its fields and routes clicks on the back image,
 * send-code text and confirm button to onViewClicked. The one-argument constructor searches the
 * activity window's decor view, and the two-argument form accepts any root view. unbind clears
 * those fields and detaches the click listeners, and may run only once.
 */
package com.valtavia.jmsxsj.ui.shop;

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

public class AddCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call finds it cleared and throws.
   */
  private AddCardActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View leftImgView;

  private View sendCodeView;

  private View enterBtnView;

  @UiThread
  public AddCardActivity_ViewBinding(AddCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the quoted field and method names when the layout lacks this id,
    // rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.left_img, "field 'leftImg' and method 'onViewClicked'");
    target.leftImg = Utils.castView(view, R.id.left_img, "field 'leftImg'", ImageView.class);
    leftImgView = view;
    // A debouncing listener is used so that a quick burst of taps reaches onViewClicked once
    // instead of firing it repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.cardNumberEt = Utils.findRequiredViewAsType(source, R.id.card_number_et, "field 'cardNumberEt'", EditText.class);
    target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.bank_name_et, "field 'bankNameTv'", TextView.class);
    target.kaihuhangEt = Utils.findRequiredViewAsType(source, R.id.kaihuhang_et, "field 'kaihuhangEt'", EditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_code_tv, "field 'sendCodeTv' and method 'onViewClicked'");
    target.sendCodeTv = Utils.castView(view, R.id.send_code_tv, "field 'sendCodeTv'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.enter_btn, "field 'enterBtn' and method 'onViewClicked'");
    target.enterBtn = Utils.castView(view, R.id.enter_btn, "field 'enterBtn'", Button.class);
    enterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclass bindings that override this must call it so these fields and listeners are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImg = null;
    target.titleTv = null;
    target.rightTv = null;
    target.cardNumberEt = null;
    target.bankNameTv = null;
    target.kaihuhangEt = null;
    target.nameEt = null;
    target.phoneEt = null;
    target.sendCodeTv = null;
    target.codeEt = null;
    target.enterBtn = null;

    leftImgView.setOnClickListener(null);
    leftImgView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    enterBtnView.setOnClickListener(null);
    enterBtnView = null;
  }
}
