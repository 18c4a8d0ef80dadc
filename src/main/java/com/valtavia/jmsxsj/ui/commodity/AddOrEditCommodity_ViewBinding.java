/*
 * Binds AddOrEditCommodity's form views to its fields by id and attaches debouncing listeners to
 * five click targets, each forwarding to onViewClicked. Each lookup fails at once if the id is
 * absent or the view is of another type. The five click targets are also stored here, so that
 * after clearing the activity's fields unbind can still detach their listeners; unbind may run
 * only once.
 */
package com.valtavia.jmsxsj.ui.commodity;

import android.view.View;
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

/**
 * Binds AddOrEditCommodity's form views by id and routes clicks on left_img, shangjia_shijian_tv,
 * save_btn, shoumai_shijian_tv and shangpin_shuxing_tv to onViewClicked.
 */
public class AddOrEditCommodity_ViewBinding implements Unbinder {
  private AddOrEditCommodity target;

  /**
   * The clicked views are kept apart from the target's fields, so unbind() can still reach them
   * to detach their listeners after those fields are nulled.
   */
  private View leftImgClick;
  private View shangjiaShijianTvClick;
  private View saveBtnClick;
  private View shoumaiShijianTvClick;
  private View shangpinShuxingTvClick;

  @UiThread
  public AddOrEditCommodity_ViewBinding(AddOrEditCommodity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrEditCommodity_ViewBinding(final AddOrEditCommodity target, View source) {
    // target is stored for unbind; the listeners capture the final parameter instead.
    this.target = target;

    View view;
    // findRequiredView checks the id and castView then checks the type, keeping the plain view for
    // the listener below.
    view = Utils.findRequiredView(source, R.id.left_img, "field 'leftImg' and method 'onViewClicked'");
    target.leftImg = Utils.castView(view, R.id.left_img, "field 'leftImg'", ImageView.class);
    leftImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleTv and rightTv are bound for display only and get no listener.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // Plain fields without clicks use the one-step lookup that checks id and type together.
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'titleEt'", EditText.class);
    target.danjiaEt = Utils.findRequiredViewAsType(source, R.id.danjia_et, "field 'danjiaEt'", EditText.class);
    target.kucunEt = Utils.findRequiredViewAsType(source, R.id.kucun_et, "field 'kucunEt'", EditText.class);
    target.xinxianduEt = Utils.findRequiredViewAsType(source, R.id.xinxiandu_et, "field 'xinxianduEt'", EditText.class);
    target.guigeEt = Utils.findRequiredViewAsType(source, R.id.guige_et, "field 'guigeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shangpin_shuxing_tv, "field 'shangpinShuxingTv' and method 'onViewClicked'");
    target.shangpinShuxingTv = Utils.castView(view, R.id.shangpin_shuxing_tv, "field 'shangpinShuxingTv'", TextView.class);
    shangpinShuxingTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Sale time is a clickable TextView here, unlike the shoumai_shijian_et EditText in
    // AddCommodity, so it is one of the five click targets.
    view = Utils.findRequiredView(source, R.id.shoumai_shijian_tv, "field 'shoumaiShijianTv' and method 'onViewClicked'");
    target.shoumaiShijianTv = Utils.castView(view, R.id.shoumai_shijian_tv, "field 'shoumaiShijianTv'", TextView.class);
    shoumaiShijianTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id pifaSwitch is written in camel case unlike the others, and it must match the layout
    // exactly or this lookup throws.
    target.pifaSwitch = Utils.findRequiredViewAsType(source, R.id.pifaSwitch, "field 'pifaSwitch'", Switch.class);
    target.djtjSwitch = Utils.findRequiredViewAsType(source, R.id.djtj_switch, "field 'djtjSwitch'", Switch.class);
    target.zdsjSwitch = Utils.findRequiredViewAsType(source, R.id.zdsj_switch, "field 'zdsjSwitch'", Switch.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // Lookup order has no effect on the result, since each call finds its view independently from
    // source.
    view = Utils.findRequiredView(source, R.id.shangjia_shijian_tv, "field 'shangjiaShijianTv' and method 'onViewClicked'");
    target.shangjiaShijianTv = Utils.castView(view, R.id.shangjia_shijian_tv, "field 'shangjiaShijianTv'", TextView.class);
    shangjiaShijianTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", TextView.class);
    saveBtnClick = view;
    // Debouncing drops a fast second tap, so a double tap saves once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // jianjieEt is bound last; a missing id here still throws before the constructor returns,
    // leaving earlier fields set.
    target.jianjieEt = Utils.findRequiredViewAsType(source, R.id.jianjie_et, "field 'jianjieEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrEditCommodity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seventeen fields the constructor set are nulled here.
    target.leftImg = null;
    target.titleTv = null;
    target.rightTv = null;
    target.titleEt = null;
    target.danjiaEt = null;
    target.kucunEt = null;
    target.xinxianduEt = null;
    target.guigeEt = null;
    target.shangpinShuxingTv = null;
    target.shoumaiShijianTv = null;
    target.pifaSwitch = null;
    target.djtjSwitch = null;
    target.zdsjSwitch = null;
    target.recyclerview = null;
    target.shangjiaShijianTv = null;
    target.saveBtn = null;
    target.jianjieEt = null;

    // Listeners are detached through the kept views, because the activity's matching fields are
    // already null.
    leftImgClick.setOnClickListener(null);
    leftImgClick = null;
    shangjiaShijianTvClick.setOnClickListener(null);
    shangjiaShijianTvClick = null;
    saveBtnClick.setOnClickListener(null);
    saveBtnClick = null;
    shoumaiShijianTvClick.setOnClickListener(null);
    shoumaiShijianTvClick = null;
    shangpinShuxingTvClick.setOnClickListener(null);
    shangpinShuxingTvClick = null;
  }
}
