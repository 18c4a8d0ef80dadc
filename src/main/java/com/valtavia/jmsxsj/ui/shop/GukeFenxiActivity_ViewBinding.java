/*
 * Connects GukeFenxiActivity's view fields to the views under a root view and routes left_img's
 * clicks to onViewClicked. The constructors look up each id with ButterKnife's required-view
 * helpers, which throw if a view is absent or has another type. They also keep the clicked view so
 * unbind can detach its listener later. unbind nulls every field and the stored view, and it may
 * be called only once.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.valtavia.jmsxsj.R;

public class GukeFenxiActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; its null value marks the bindings as cleared.
   */
  private GukeFenxiActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View view7f0800f8;

  @UiThread
  public GukeFenxiActivity_ViewBinding(GukeFenxiActivity target) {
    // Uses the window's decor view as the search root for all ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GukeFenxiActivity_ViewBinding(final GukeFenxiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_img, "field 'leftImg' and method 'onViewClicked'");
    target.leftImg = Utils.castView(view, R.id.left_img, "field 'leftImg'", ImageView.class);
    view7f0800f8 = view;
    // The debouncing listener ignores repeat clicks that arrive while an earlier click is still
    // being handled, so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.xinlaogukePaixuSpinner = Utils.findRequiredViewAsType(source, R.id.xinlaoguke_paixu_tv, "field 'xinlaogukePaixuSpinner'", AppCompatSpinner.class);
    target.chegnjiaogukeshuTv = Utils.findRequiredViewAsType(source, R.id.chegnjiaogukeshu_tv, "field 'chegnjiaogukeshuTv'", TextView.class);
    target.xinkerenshuTv = Utils.findRequiredViewAsType(source, R.id.xinkerenshu_tv, "field 'xinkerenshuTv'", TextView.class);
    target.laokerenshuTv = Utils.findRequiredViewAsType(source, R.id.laokerenshu_tv, "field 'laokerenshuTv'", TextView.class);
    target.shoucangrenshuTv = Utils.findRequiredViewAsType(source, R.id.shoucangrenshu_tv, "field 'shoucangrenshuTv'", TextView.class);
    target.benzhouxinzengrenshuTv = Utils.findRequiredViewAsType(source, R.id.benzhouxinzengrenshu_tv, "field 'benzhouxinzengrenshuTv'", TextView.class);
    target.fugouPaixuSpinner = Utils.findRequiredViewAsType(source, R.id.fugou_paixu_tv, "field 'fugouPaixuSpinner'", AppCompatSpinner.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'mPieChart'", PieChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GukeFenxiActivity target = this.target;
    // A second call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImg = null;
    target.titleTv = null;
    target.rightTv = null;
    target.xinlaogukePaixuSpinner = null;
    target.chegnjiaogukeshuTv = null;
    target.xinkerenshuTv = null;
    target.laokerenshuTv = null;
    target.shoucangrenshuTv = null;
    target.benzhouxinzengrenshuTv = null;
    target.fugouPaixuSpinner = null;
    target.lineChart = null;
    target.mPieChart = null;

    // Detaching the listener drops its reference to the activity, which it holds through the final
    // target parameter.
    view7f0800f8.setOnClickListener(null);
    view7f0800f8 = null;
  }
}
