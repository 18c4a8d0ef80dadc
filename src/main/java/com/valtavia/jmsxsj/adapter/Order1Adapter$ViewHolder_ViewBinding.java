/*
 * Connects the sixteen view fields of Order1Adapter.ViewHolder to the views inside one inflated
 * row, and later releases them. The constructor looks up each field by its id under source and
 * casts it to the field's type. unbind sets the same sixteen fields back to null. A binding can be
 * released only once, so the constructor runs first and unbind at most once afterwards.
 */
package com.valtavia.jmsxsj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

public class Order1Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is non-null from construction until unbind, which uses null as its
   * already-released marker.
   */
  private Order1Adapter.ViewHolder target;

  /**
   * Each lookup throws if the id is missing under source or the view is not of the requested
   * class, and the quoted field name goes into that error message. A layout that lacks any of
   * these ids therefore fails when the holder is created, not later at bind time.
   */
  @UiThread
  public Order1Adapter$ViewHolder_ViewBinding(Order1Adapter.ViewHolder target, View source) {
    this.target = target;

    target.isNewOrderIv = Utils.findRequiredViewAsType(source, R.id.is_new_order_iv, "field 'isNewOrderIv'", ImageView.class);
    target.qiwangshijianTv = Utils.findRequiredViewAsType(source, R.id.qiwangshijian_tv, "field 'qiwangshijianTv'", TextView.class);
    target.dingdanStatusTv = Utils.findRequiredViewAsType(source, R.id.dingdan_status_tv, "field 'dingdanStatusTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.xiadanCountTv = Utils.findRequiredViewAsType(source, R.id.xiadan_count_tv, "field 'xiadanCountTv'", TextView.class);
    target.shoucangTv = Utils.findRequiredViewAsType(source, R.id.shoucang_tv, "field 'shoucangTv'", TextView.class);
    target.dizhiTv = Utils.findRequiredViewAsType(source, R.id.dizhi_tv, "field 'dizhiTv'", TextView.class);
    target.phoneIv = Utils.findRequiredViewAsType(source, R.id.phone_iv, "field 'phoneIv'", ImageView.class);
    target.positionIv = Utils.findRequiredViewAsType(source, R.id.position_iv, "field 'positionIv'", ImageView.class);
    target.shuliangTv = Utils.findRequiredViewAsType(source, R.id.shuliang_tv, "field 'shuliangTv'", TextView.class);
    target.beizhuTv = Utils.findRequiredViewAsType(source, R.id.beizhu_tv, "field 'beizhuTv'", TextView.class);
    target.beizhuLayout = Utils.findRequiredViewAsType(source, R.id.beizhu_layout, "field 'beizhuLayout'", LinearLayout.class);
    target.shangpinLiebiaoLayout = Utils.findRequiredViewAsType(source, R.id.shangpin_liebiao_layout, "field 'shangpinLiebiaoLayout'", LinearLayout.class);
    target.yujishouruTv = Utils.findRequiredViewAsType(source, R.id.yujishouru_tv, "field 'yujishouruTv'", TextView.class);
    target.judanTv = Utils.findRequiredViewAsType(source, R.id.judan_tv, "field 'judanTv'", TextView.class);
    target.jiedanTv = Utils.findRequiredViewAsType(source, R.id.jiedan_tv, "field 'jiedanTv'", TextView.class);
  }

  /**
   * Subclasses that override this must call it, or these fields stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    Order1Adapter.ViewHolder target = this.target;
    // A second call finds null here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the references lets the row's views be collected even while the holder object lives
    // on. Any use of these fields after this point sees null.
    target.isNewOrderIv = null;
    target.qiwangshijianTv = null;
    target.dingdanStatusTv = null;
    target.nameTv = null;
    target.xiadanCountTv = null;
    target.shoucangTv = null;
    target.dizhiTv = null;
    target.phoneIv = null;
    target.positionIv = null;
    target.shuliangTv = null;
    target.beizhuTv = null;
    target.beizhuLayout = null;
    target.shangpinLiebiaoLayout = null;
    target.yujishouruTv = null;
    target.judanTv = null;
    target.jiedanTv = null;
  }
}
