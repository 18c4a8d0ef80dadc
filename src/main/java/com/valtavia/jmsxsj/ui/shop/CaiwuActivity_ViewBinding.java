/*
 * Links CaiwuActivity's annotated fields and click method to the views of its layout. The
 * constructor looks up each view by id, checks its type and assigns it into the activity. For the
 * four clickable views, it also installs a listener that forwards to onViewClicked and keeps the
 * view so the listener can be removed later. unbind reverses all of this exactly once.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

public class CaiwuActivity_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind, which also serves as the guard against a second unbind.
   */
  private CaiwuActivity target;

  /**
   * These four views are kept only so unbind can detach their listeners.
   */
  private View leftImgClick;
  private View tixianClick;
  private View szmxClick;
  private View txjlClick;

  @UiThread
  public CaiwuActivity_ViewBinding(CaiwuActivity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's layout
    // are found; the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaiwuActivity_ViewBinding(final CaiwuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, so a layout missing the
    // view fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.left_img, "field 'leftImg' and method 'onViewClicked'");
    target.leftImg = Utils.castView(view, R.id.left_img, "field 'leftImg'", ImageView.class);
    leftImgClick = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open a screen
    // twice. The listener captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.zhongshouruTv = Utils.findRequiredViewAsType(source, R.id.zhongshouru_tv, "field 'zhongshouruTv'", TextView.class);
    target.jinriChengjiaoTv = Utils.findRequiredViewAsType(source, R.id.jinri_chengjiao_tv, "field 'jinriChengjiaoTv'", TextView.class);
    target.jinriShouyiTv = Utils.findRequiredViewAsType(source, R.id.jinri_shouyi_tv, "field 'jinriShouyiTv'", TextView.class);
    target.keyongYueTv = Utils.findRequiredViewAsType(source, R.id.keyong_yue_tv, "field 'keyongYueTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tixian_tv, "field 'tixianTv' and method 'onViewClicked'");
    target.tixianTv = Utils.castView(view, R.id.tixian_tv, "field 'tixianTv'", TextView.class);
    tixianClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.szmx_layout, "field 'szmxLayout' and method 'onViewClicked'");
    target.szmxLayout = Utils.castView(view, R.id.szmx_layout, "field 'szmxLayout'", LinearLayout.class);
    szmxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txjl_layout, "field 'txjlLayout' and method 'onViewClicked'");
    target.txjlLayout = Utils.castView(view, R.id.txjl_layout, "field 'txjlLayout'", LinearLayout.class);
    txjlClick = view;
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
    CaiwuActivity target = this.target;
    // A second unbind fails here instead of writing nulls into a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImg = null;
    target.titleTv = null;
    target.rightTv = null;
    target.zhongshouruTv = null;
    target.jinriChengjiaoTv = null;
    target.jinriShouyiTv = null;
    target.keyongYueTv = null;
    target.tixianTv = null;
    target.szmxLayout = null;
    target.txjlLayout = null;

    // Removing each listener drops the view's reference, through the captured target, back to the
    // activity.
    leftImgClick.setOnClickListener(null);
    leftImgClick = null;
    tixianClick.setOnClickListener(null);
    tixianClick = null;
    szmxClick.setOnClickListener(null);
    szmxClick = null;
    txjlClick.setOnClickListener(null);
    txjlClick = null;
  }
}
