/*
 * Connects eighteen views from an UpdateShopInfoActivity layout to fields on the activity, sends
 * clicks from ten views to its single onViewClicked, and reverses both in unbind. The constructor
 * looks up each id under the source view, type-checks the result, and assigns it to the target.
 * For each clickable view it also keeps its own reference, which unbind uses to detach the
 * listener after the activity's fields have been nulled. The binding is single-use: unbind empties
 * target, and a second call throws.
 */
package com.valtavia.jmsxsj.ui.set;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.view.circle.CircleImageView;

public class UpdateShopInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, and its null value is what makes a repeated unbind fail.
   */
  private UpdateShopInfoActivity target;

  private View leftImgClick;

  private View shopLogoIvClick;

  private View lxfsRightIvClick;

  private View yysjRightIvClick;

  private View yysjTvClick;

  private View jsydSwitchClick;

  private View zdjdSwitchClick;

  private View saveBtnClick;

  private View shichangNameTvClick;

  /**
   * The only click view with no matching activity field; this reference is the sole way unbind can
   * reach it to detach its listener.
   */
  private View dpdzLayoutClick;

  @UiThread
  public UpdateShopInfoActivity_ViewBinding(UpdateShopInfoActivity target) {
    // Searches from the decor view, so ids anywhere in the activity's content resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateShopInfoActivity_ViewBinding(final UpdateShopInfoActivity target, View source) {
    this.target = target;

    View view;
    // If left_img is missing, findRequiredView throws with this description naming both the field
    // and the method, so the error points at the broken binding.
    view = Utils.findRequiredView(source, R.id.left_img, "field 'leftImg' and method 'onViewClicked'");
    target.leftImg = Utils.castView(view, R.id.left_img, "field 'leftImg'", ImageView.class);
    leftImgClick = view;
    // Rapid repeat taps are dropped by the debouncing listener. Every clickable view here calls
    // the same onViewClicked, which must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.shopNameEt = Utils.findRequiredViewAsType(source, R.id.shop_name_et, "field 'shopNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shop_logo_iv, "field 'shopLogoIv' and method 'onViewClicked'");
    // castView checks that the found view is a CircleImageView and fails with the field name if
    // the layout declares another type.
    target.shopLogoIv = Utils.castView(view, R.id.shop_logo_iv, "field 'shopLogoIv'", CircleImageView.class);
    shopLogoIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lxfs_right_iv, "field 'lxfsRightIv' and method 'onViewClicked'");
    target.lxfsRightIv = Utils.castView(view, R.id.lxfs_right_iv, "field 'lxfsRightIv'", ImageView.class);
    lxfsRightIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lxfsEt = Utils.findRequiredViewAsType(source, R.id.lxfs_et, "field 'lxfsEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yysj_right_iv, "field 'yysjRightIv' and method 'onViewClicked'");
    target.yysjRightIv = Utils.castView(view, R.id.yysj_right_iv, "field 'yysjRightIv'", ImageView.class);
    yysjRightIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.yysj_tv, "field 'yysjTv' and method 'onViewClicked'");
    target.yysjTv = Utils.castView(view, R.id.yysj_tv, "field 'yysjTv'", TextView.class);
    yysjTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.qdjqTv = Utils.findRequiredViewAsType(source, R.id.qdjq_tv, "field 'qdjqTv'", TextView.class);
    // pifaSwitch gets no listener here, unlike jsydSwitch and zdjdSwitch below, so this binding
    // sends none of its taps to onViewClicked.
    target.pifaSwitch = Utils.findRequiredViewAsType(source, R.id.pifaSwitch, "field 'pifaSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.jsyd_switch, "field 'jsydSwitch' and method 'onViewClicked'");
    // A Switch toggles its checked state before passing the click to its listener, so
    // onViewClicked sees the new state. For example, a switch that was off reads as checked inside
    // the handler.
    target.jsydSwitch = Utils.castView(view, R.id.jsyd_switch, "field 'jsydSwitch'", Switch.class);
    jsydSwitchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zdjd_switch, "field 'zdjdSwitch' and method 'onViewClicked'");
    target.zdjdSwitch = Utils.castView(view, R.id.zdjd_switch, "field 'zdjdSwitch'", Switch.class);
    zdjdSwitchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The layout id shop_shichang_name_tv differs from the field name, and the error message uses
    // the field name, so search by id when a lookup fails.
    view = Utils.findRequiredView(source, R.id.shop_shichang_name_tv, "field 'shichangNameTv' and method 'onViewClicked'");
    target.shichangNameTv = Utils.castView(view, R.id.shop_shichang_name_tv, "field 'shichangNameTv'", TextView.class);
    shichangNameTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.jianjieEt = Utils.findRequiredViewAsType(source, R.id.jianjie_et, "field 'jianjieEt'", EditText.class);
    target.dpdzTv = Utils.findRequiredViewAsType(source, R.id.dpdz_tv, "field 'dpdzTv'", TextView.class);
    // The description names only the method because dpdz_layout is not stored on the activity; a
    // missing id still throws.
    view = Utils.findRequiredView(source, R.id.dpdz_layout, "method 'onViewClicked'");
    dpdzLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateShopInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the null
    // references cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding on to its views after unbind.
    target.leftImg = null;
    target.titleTv = null;
    target.rightTv = null;
    target.shopNameEt = null;
    target.shopLogoIv = null;
    target.recyclerview = null;
    target.lxfsRightIv = null;
    target.lxfsEt = null;
    target.yysjRightIv = null;
    target.yysjTv = null;
    target.qdjqTv = null;
    target.pifaSwitch = null;
    target.jsydSwitch = null;
    target.zdjdSwitch = null;
    target.saveBtn = null;
    target.shichangNameTv = null;
    target.jianjieEt = null;
    target.dpdzTv = null;

    // Each listener captures the final target passed to the constructor, so detaching it breaks
    // the link from the views back to the activity.
    leftImgClick.setOnClickListener(null);
    leftImgClick = null;
    shopLogoIvClick.setOnClickListener(null);
    shopLogoIvClick = null;
    lxfsRightIvClick.setOnClickListener(null);
    lxfsRightIvClick = null;
    yysjRightIvClick.setOnClickListener(null);
    yysjRightIvClick = null;
    yysjTvClick.setOnClickListener(null);
    yysjTvClick = null;
    jsydSwitchClick.setOnClickListener(null);
    jsydSwitchClick = null;
    zdjdSwitchClick.setOnClickListener(null);
    zdjdSwitchClick = null;
    saveBtnClick.setOnClickListener(null);
    saveBtnClick = null;
    shichangNameTvClick.setOnClickListener(null);
    shichangNameTvClick = null;
    // Because dpdz_layout has no activity field, this is the only place its listener is removed.
    dpdzLayoutClick.setOnClickListener(null);
    dpdzLayoutClick = null;
  }
}
