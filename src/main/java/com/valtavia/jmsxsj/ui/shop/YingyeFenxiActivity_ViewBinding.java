/*
 * Links YingyeFenxiActivity's annotated fields to views found under a root view, routes six of
 * those views to its onViewClicked, and undoes all of it in unbind. The constructor looks up each
 * id once and assigns the target's field. For each clickable view it also keeps the view in a
 * field of its own, so unbind can remove that view's listener later. unbind may run only once per
 * binding, because it clears target first and a second call throws. After unbind, every field the
 * activity had bound is null.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.valtavia.jmsxsj.R;
import com.threehalf.calendarview.view.CalendarView;

public class YingyeFenxiActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it doubles as the flag that stops a second unbind.
   */
  private YingyeFenxiActivity target;

  /**
   * Each of these six fields keeps one clickable view so unbind can detach its listener.
   */
  private View view2131230968;

  private View view2131231261;

  private View view2131231263;

  private View view2131231262;

  private View view2131231249;

  private View view2131231299;

  @UiThread
  public YingyeFenxiActivity_ViewBinding(YingyeFenxiActivity target) {
    // Uses the window's decor view as the root, so each id is searched in the whole activity
    // layout; the content view must already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YingyeFenxiActivity_ViewBinding(final YingyeFenxiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the id is absent, naming the field and method in its
    // message, so a layout that drops a view is caught here rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.left_img, "field 'leftImg' and method 'onViewClicked'");
    // castView checks the found view against ImageView and fails with the field name if the type
    // differs.
    target.leftImg = Utils.castView(view, R.id.left_img, "field 'leftImg'", ImageView.class);
    view2131230968 = view;
    // The debouncing listener ignores a repeat tap that arrives before the main thread has handled
    // the previous one, then passes the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding use findRequiredViewAsType, which finds and type-checks in one
    // call and keeps no reference for unbind.
    target.yingyeeTv = Utils.findRequiredViewAsType(source, R.id.yingyee_tv, "field 'yingyeeTv'", TextView.class);
    target.wanchengdingdanTv = Utils.findRequiredViewAsType(source, R.id.wanchengdingdan_tv, "field 'wanchengdingdanTv'", TextView.class);
    target.quxiaodingdanTv = Utils.findRequiredViewAsType(source, R.id.quxiaodingdan_tv, "field 'quxiaodingdanTv'", TextView.class);
    target.kedanjunjiaTv = Utils.findRequiredViewAsType(source, R.id.kedanjunjia_tv, "field 'kedanjunjiaTv'", TextView.class);
    target.zhichuTv = Utils.findRequiredViewAsType(source, R.id.zhichu_tv, "field 'zhichuTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view2131231261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view2131231263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131231262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.calendTitleLayout = Utils.findRequiredViewAsType(source, R.id.calend_title_layout, "field 'calendTitleLayout'", LinearLayout.class);
    target.expCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_exp, "field 'expCalendarView'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.touming_layout, "field 'toumingLayout' and method 'onViewClicked'");
    target.toumingLayout = Utils.castView(view, R.id.touming_layout, "field 'toumingLayout'", LinearLayout.class);
    view2131231249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuanzeriqi_layout, "field 'xuanzeriqiLayout' and method 'onViewClicked'");
    target.xuanzeriqiLayout = Utils.castView(view, R.id.xuanzeriqi_layout, "field 'xuanzeriqiLayout'", LinearLayout.class);
    view2131231299 = view;
    // xuanzeriqi_layout gets a forwarding listener as well; setting a click listener also makes
    // the view clickable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YingyeFenxiActivity target = this.target;
    // target is read and cleared before any other work, so the check fails on every call after the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on its views.
    target.leftImg = null;
    target.yingyeeTv = null;
    target.wanchengdingdanTv = null;
    target.quxiaodingdanTv = null;
    target.kedanjunjiaTv = null;
    target.zhichuTv = null;
    target.tvLeft = null;
    target.tvTime = null;
    target.tvRight = null;
    target.calendTitleLayout = null;
    target.expCalendarView = null;
    target.toumingLayout = null;
    target.xuanzeriqiLayout = null;
    target.lineChart = null;
    target.radioGroup = null;

    // Each listener holds the target activity, so removing it from its view breaks that link
    // before the view field itself is cleared.
    view2131230968.setOnClickListener(null);
    view2131230968 = null;
    view2131231261.setOnClickListener(null);
    view2131231261 = null;
    view2131231263.setOnClickListener(null);
    view2131231263 = null;
    view2131231262.setOnClickListener(null);
    view2131231262 = null;
    view2131231249.setOnClickListener(null);
    view2131231249 = null;
    view2131231299.setOnClickListener(null);
    view2131231299 = null;
  }
}
