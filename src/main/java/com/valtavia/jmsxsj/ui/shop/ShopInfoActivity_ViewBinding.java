/*
 * Connects a ShopInfoActivity's fields to the views in its layout and sends clicks on nine of them
 * to the activity's single onViewClicked method. The constructor looks up each view by id, casts
 * it to the field's type and assigns it. Each clickable view is also kept in a private View field
 * so that unbind can later remove its listener. unbind clears the fifteen activity fields and the
 * nine listeners, and it can succeed only once for each binding object.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.view.View;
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

public class ShopInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private ShopInfoActivity target;

  /**
   * Each private View field keeps one clickable view only so that unbind can detach its listener.
   * No other code reads these fields.
   */
  private View view2131230968;

  private View view2131231160;

  private View view2131230994;

  private View view2131230995;

  private View view2131231323;

  private View view2131231324;

  private View view2131231080;

  private View view2131230954;

  private View view2131231329;

  @UiThread
  public ShopInfoActivity_ViewBinding(ShopInfoActivity target) {
    // Searches the window's decor view, so the lookups cover the whole activity layout. The
    // content view must therefore already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopInfoActivity_ViewBinding(final ShopInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and its message includes the
    // description string. Every id bound here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.left_img, "field 'leftImg' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before the assignment, so a layout that
    // uses another widget type under this id fails here rather than at first use.
    target.leftImg = Utils.castView(view, R.id.left_img, "field 'leftImg'", ImageView.class);
    view2131230968 = view;
    // Each clickable view gets its own debouncing listener, which cuts down on rapid repeated
    // taps. All of these listeners forward to the same onViewClicked, which tells the views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one step.
    // They need no private field because there is no listener to remove.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_logo_iv, "field 'shopLogoIv' and method 'onViewClicked'");
    target.shopLogoIv = Utils.castView(view, R.id.shop_logo_iv, "field 'shopLogoIv'", CircleImageView.class);
    view2131231160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lxfs_right_iv, "field 'lxfsRightIv' and method 'onViewClicked'");
    target.lxfsRightIv = Utils.castView(view, R.id.lxfs_right_iv, "field 'lxfsRightIv'", ImageView.class);
    view2131230994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lxfs_tv, "field 'lxfsTv' and method 'onViewClicked'");
    target.lxfsTv = Utils.castView(view, R.id.lxfs_tv, "field 'lxfsTv'", TextView.class);
    view2131230995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yysj_right_iv, "field 'yysjRightIv' and method 'onViewClicked'");
    target.yysjRightIv = Utils.castView(view, R.id.yysj_right_iv, "field 'yysjRightIv'", ImageView.class);
    view2131231323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yysj_tv, "field 'yysjTv' and method 'onViewClicked'");
    target.yysjTv = Utils.castView(view, R.id.yysj_tv, "field 'yysjTv'", TextView.class);
    view2131231324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qdjq_tv, "field 'qdjqTv' and method 'onViewClicked'");
    target.qdjqTv = Utils.castView(view, R.id.qdjq_tv, "field 'qdjqTv'", TextView.class);
    view2131231080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two switches are wired for clicks as well, so toggling either one also reaches
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.jsyd_switch, "field 'jsydSwitch' and method 'onViewClicked'");
    target.jsydSwitch = Utils.castView(view, R.id.jsyd_switch, "field 'jsydSwitch'", Switch.class);
    view2131230954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zdjd_switch, "field 'zdjdSwitch' and method 'onViewClicked'");
    target.zdjdSwitch = Utils.castView(view, R.id.zdjd_switch, "field 'zdjdSwitch'", Switch.class);
    view2131231329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jianjieTv = Utils.findRequiredViewAsType(source, R.id.jianjie_tv, "field 'jianjieTv'", TextView.class);
    target.dpdzTv = Utils.findRequiredViewAsType(source, R.id.dpdz_tv, "field 'dpdzTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled at once. A second call then hits the
    // null check and throws instead of clearing everything twice.
    ShopInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree once the bindings are
    // cleared.
    target.leftImg = null;
    target.titleTv = null;
    target.rightTv = null;
    target.shopNameTv = null;
    target.shopLogoIv = null;
    target.recyclerview = null;
    target.lxfsRightIv = null;
    target.lxfsTv = null;
    target.yysjRightIv = null;
    target.yysjTv = null;
    target.qdjqTv = null;
    target.jsydSwitch = null;
    target.zdjdSwitch = null;
    target.jianjieTv = null;
    target.dpdzTv = null;

    // Each listener is removed before its view reference is dropped. After this the views no
    // longer hold the anonymous listeners, and those listeners hold the activity.
    view2131230968.setOnClickListener(null);
    view2131230968 = null;
    view2131231160.setOnClickListener(null);
    view2131231160 = null;
    view2131230994.setOnClickListener(null);
    view2131230994 = null;
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
    view2131231323.setOnClickListener(null);
    view2131231323 = null;
    view2131231324.setOnClickListener(null);
    view2131231324 = null;
    view2131231080.setOnClickListener(null);
    view2131231080 = null;
    view2131230954.setOnClickListener(null);
    view2131230954 = null;
    view2131231329.setOnClickListener(null);
    view2131231329 = null;
  }
}
