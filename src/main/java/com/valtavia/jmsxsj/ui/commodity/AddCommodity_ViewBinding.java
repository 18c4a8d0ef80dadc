/*
 * Binds AddCommodity's header, list, text fields and two switches to its fields by id; each lookup
 * fails at once if the layout lacks the id or the view has the wrong type. Four views also get a
 * debouncing listener that forwards to onViewClicked, and those four are kept in this object's own
 * fields. unbind reverses both steps in order: it clears the activity's view fields, then detaches
 * and drops the four listeners.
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
 * Binds AddCommodity's form views by id and routes clicks on left_img, shangpin_shuxing_tv,
 * save_btn and shangjia_shijian_tv to onViewClicked.
 */
public class AddCommodity_ViewBinding implements Unbinder {
  private AddCommodity target;

  /**
   * The clicked views are kept apart from the target's fields, so unbind() can still reach them
   * to detach their listeners after those fields are nulled.
   */
  private View leftImgClick;
  private View shangpinShuxingTvClick;
  private View saveBtnClick;
  private View shangjiaShijianTvClick;

  @UiThread
  public AddCommodity_ViewBinding(AddCommodity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCommodity_ViewBinding(final AddCommodity target, View source) {
    // target is stored so unbind can clear its fields; the listeners below capture the final
    // parameter instead.
    this.target = target;

    View view;
    // findRequiredView checks only that the id exists; castView then checks the type, and the
    // split lets the same plain view be kept for its listener.
    view = Utils.findRequiredView(source, R.id.left_img, "field 'leftImg' and method 'onViewClicked'");
    target.leftImg = Utils.castView(view, R.id.left_img, "field 'leftImg'", ImageView.class);
    leftImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleTv and rightTv are only bound; no click reaches onViewClicked from them.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // This one-step form checks id and type together and is used for views that take no clicks.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'titleEt'", EditText.class);
    target.danjiaEt = Utils.findRequiredViewAsType(source, R.id.danjia_et, "field 'danjiaEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shangpin_shuxing_tv, "field 'shangpinShuxingTv' and method 'onViewClicked'");
    target.shangpinShuxingTv = Utils.castView(view, R.id.shangpin_shuxing_tv, "field 'shangpinShuxingTv'", TextView.class);
    shangpinShuxingTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jianjieEt = Utils.findRequiredViewAsType(source, R.id.jianjie_et, "field 'jianjieEt'", EditText.class);
    target.guigeEt = Utils.findRequiredViewAsType(source, R.id.guige_et, "field 'guigeEt'", EditText.class);
    target.kucunEt = Utils.findRequiredViewAsType(source, R.id.kucun_et, "field 'kucunEt'", EditText.class);
    target.xinxianduEt = Utils.findRequiredViewAsType(source, R.id.xinxiandu_et, "field 'xinxianduEt'", EditText.class);
    // Here the sale time is an EditText with no click, so the user types it directly.
    target.shoumaiShijianEt = Utils.findRequiredViewAsType(source, R.id.shoumai_shijian_et, "field 'shoumaiShijianEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shangjia_shijian_tv, "field 'shangjiaShijianTv' and method 'onViewClicked'");
    target.shangjiaShijianTv = Utils.castView(view, R.id.shangjia_shijian_tv, "field 'shangjiaShijianTv'", TextView.class);
    shangjiaShijianTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two switches are bound as plain fields and get no listener here.
    target.zdsjSwitch = Utils.findRequiredViewAsType(source, R.id.zdsj_switch, "field 'zdsjSwitch'", Switch.class);
    target.djtjSwitch = Utils.findRequiredViewAsType(source, R.id.djtj_switch, "field 'djtjSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    // save_btn is bound as a TextView, so the layout view only has to be a TextView or a subclass
    // of it.
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", TextView.class);
    saveBtnClick = view;
    // Debouncing drops a fast second tap, so a double tap saves once.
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
    AddCommodity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity no longer points at views
    // after unbind.
    target.leftImg = null;
    target.titleTv = null;
    target.rightTv = null;
    target.recyclerview = null;
    target.titleEt = null;
    target.danjiaEt = null;
    target.shangpinShuxingTv = null;
    target.jianjieEt = null;
    target.guigeEt = null;
    target.kucunEt = null;
    target.xinxianduEt = null;
    target.shoumaiShijianEt = null;
    target.shangjiaShijianTv = null;
    target.zdsjSwitch = null;
    target.djtjSwitch = null;
    target.saveBtn = null;

    // Listeners are detached through the kept views, since the matching activity fields are
    // already null at this point.
    leftImgClick.setOnClickListener(null);
    leftImgClick = null;
    shangpinShuxingTvClick.setOnClickListener(null);
    shangpinShuxingTvClick = null;
    saveBtnClick.setOnClickListener(null);
    saveBtnClick = null;
    shangjiaShijianTvClick.setOnClickListener(null);
    shangjiaShijianTvClick = null;
  }
}
