/*
 * The constructor walks the layout once, top to bottom. It looks up each of the twenty-one fields,
 * and for the ten clickable views it also keeps a private reference and attaches a debouncing
 * listener. unbind() then nulls every field the constructor set and strips those ten listeners.
 * The kept references are the only state shared between the two.
 */
package com.valtavia.jmsxsj.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

/**
 * Binds LoginActivity's fields by id and routes ten clickable views to its onViewClicked. Each
 * lookup is required: a missing id or a view of another class throws while binding.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); that call nulls it and uses the null to
   * refuse a second run.
   */
  private LoginActivity target;

  /**
   * The clicked views are kept apart from the target's fields, so unbind() can still reach them
   * to detach their listeners after those fields are nulled.
   */
  private View loginBtnClick;
  private View loginRegisterTvClick;
  private View loginForgetPwdTvClick;
  private View wxImgClick;
  private View backImgClick;
  private View yanzhengmaBtnClick;
  private View loginPwdTvClick;
  private View loginYzmTvClick;
  private View qingkongIvClick;
  private View qqImgClick;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once and used three times: cast into the target field, kept for
    // unbind(), and given the listener.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgClick = view;
    // Taps reach onViewClicked with the tapped view, so one handler serves all ten clickable
    // views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the
    // class check in one call and keeps no separate reference.
    target.yanzhengmaEt = Utils.findRequiredViewAsType(source, R.id.yanzhengma_et, "field 'yanzhengmaEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yanzhengma_btn, "field 'yanzhengmaBtn' and method 'onViewClicked'");
    target.yanzhengmaBtn = Utils.castView(view, R.id.yanzhengma_btn, "field 'yanzhengmaBtn'", Button.class);
    yanzhengmaBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnClick = view;
    // Debouncing drops a fast second tap, so a double tap sends one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id (login_wx_iv) and the field (wxImg) have different names; the description string
    // names the field, so a failure message points to wxImg.
    view = Utils.findRequiredView(source, R.id.login_wx_iv, "field 'wxImg' and method 'onViewClicked'");
    target.wxImg = Utils.castView(view, R.id.login_wx_iv, "field 'wxImg'", ImageView.class);
    wxImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq_iv, "field 'qqImg' and method 'onViewClicked'");
    target.qqImg = Utils.castView(view, R.id.login_qq_iv, "field 'qqImg'", ImageView.class);
    qqImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // togglePwd is bound with no listener here, so any reaction to it is set up elsewhere.
    target.togglePwd = Utils.findRequiredViewAsType(source, R.id.toggle_pwd, "field 'togglePwd'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.login_register_tv, "field 'loginRegisterTv' and method 'onViewClicked'");
    target.loginRegisterTv = Utils.castView(view, R.id.login_register_tv, "field 'loginRegisterTv'", TextView.class);
    loginRegisterTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_pwd_tv, "field 'loginPwdTv' and method 'onViewClicked'");
    target.loginPwdTv = Utils.castView(view, R.id.login_pwd_tv, "field 'loginPwdTv'", TextView.class);
    loginPwdTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget_pwd_tv, "field 'loginForgetPwdTv' and method 'onViewClicked'");
    target.loginForgetPwdTv = Utils.castView(view, R.id.login_forget_pwd_tv, "field 'loginForgetPwdTv'", TextView.class);
    loginForgetPwdTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_yzm_tv, "field 'loginYzmTv' and method 'onViewClicked'");
    target.loginYzmTv = Utils.castView(view, R.id.login_yzm_tv, "field 'loginYzmTv'", TextView.class);
    loginYzmTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginZhanghaoEt = Utils.findRequiredViewAsType(source, R.id.login_zhanghao_et, "field 'loginZhanghaoEt'", EditText.class);
    // These two are stored as plain View with no cast, so any view class at those ids is accepted.
    target.loginZhanghaoView = Utils.findRequiredView(source, R.id.login_zhanghao_view, "field 'loginZhanghaoView'");
    target.loginYzmView = Utils.findRequiredView(source, R.id.login_yzm_view, "field 'loginYzmView'");
    // The expected classes differ: three of these layouts must be RelativeLayout and
    // shoujihao_layout a LinearLayout; changing a layout's class in XML makes this cast throw.
    target.zhanghaoLayout = Utils.findRequiredViewAsType(source, R.id.zhanghao_layout, "field 'zhanghaoLayout'", RelativeLayout.class);
    target.mimaLayout = Utils.findRequiredViewAsType(source, R.id.mima_layout, "field 'mimaLayout'", RelativeLayout.class);
    target.shoujihaoLayout = Utils.findRequiredViewAsType(source, R.id.shoujihao_layout, "field 'shoujihaoLayout'", LinearLayout.class);
    target.yanzhengmaLayout = Utils.findRequiredViewAsType(source, R.id.yanzhengma_layout, "field 'yanzhengmaLayout'", RelativeLayout.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    // The field and the id share the spelling passowrd, and both must stay in step for the lookup
    // and the field to match.
    target.passowrdEt = Utils.findRequiredViewAsType(source, R.id.passowrd_et, "field 'passowrdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.qingkong_iv, "field 'qingkongIv' and method 'onViewClicked'");
    target.qingkongIv = Utils.castView(view, R.id.qingkong_iv, "field 'qingkongIv'", ImageView.class);
    qingkongIvClick = view;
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
    // A local copy lets the fields be cleared after this.target is nulled.
    LoginActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty-one fields the constructor set, so the activity holds no views once
    // unbound.
    target.backImg = null;
    target.yanzhengmaEt = null;
    target.yanzhengmaBtn = null;
    target.loginBtn = null;
    target.wxImg = null;
    target.qqImg = null;
    target.togglePwd = null;
    target.loginRegisterTv = null;
    target.loginPwdTv = null;
    target.loginForgetPwdTv = null;
    target.loginYzmTv = null;
    target.loginZhanghaoEt = null;
    target.loginZhanghaoView = null;
    target.loginYzmView = null;
    target.zhanghaoLayout = null;
    target.mimaLayout = null;
    target.shoujihaoLayout = null;
    target.yanzhengmaLayout = null;
    target.phoneEt = null;
    target.passowrdEt = null;
    target.qingkongIv = null;

    // The listeners are removed in a different order from the one they were added in; each removal
    // is independent, so the order does not matter.
    loginBtnClick.setOnClickListener(null);
    loginBtnClick = null;
    loginRegisterTvClick.setOnClickListener(null);
    loginRegisterTvClick = null;
    loginForgetPwdTvClick.setOnClickListener(null);
    loginForgetPwdTvClick = null;
    wxImgClick.setOnClickListener(null);
    wxImgClick = null;
    backImgClick.setOnClickListener(null);
    backImgClick = null;
    yanzhengmaBtnClick.setOnClickListener(null);
    yanzhengmaBtnClick = null;
    loginPwdTvClick.setOnClickListener(null);
    loginPwdTvClick = null;
    loginYzmTvClick.setOnClickListener(null);
    loginYzmTvClick = null;
    qingkongIvClick.setOnClickListener(null);
    qingkongIvClick = null;
    qqImgClick.setOnClickListener(null);
    qqImgClick = null;
  }
}
