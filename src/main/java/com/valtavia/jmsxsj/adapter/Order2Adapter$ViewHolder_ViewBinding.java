/*
 * Attaches the fifteen view fields of Order2Adapter.ViewHolder to views found in one row, and
 * detaches them again on request. Construction resolves every field from source by id and casts it
 * to the field's class. unbind nulls those same fields and also drops its own reference to the
 * holder. That dropped reference serves as the marker, so release works once per binding and only
 * after construction.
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

public class Order2Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the fields were already
   * released.
   */
  private Order2Adapter.ViewHolder target;

  /**
   * A lookup throws when an id is absent from source or names a view of another class, with the
   * quoted field name in the message. So item_order_2 must contain all fifteen ids, or holder
   * creation fails at once.
   */
  @UiThread
  public Order2Adapter$ViewHolder_ViewBinding(Order2Adapter.ViewHolder target, View source) {
    this.target = target;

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
    target.dayinTv = Utils.findRequiredViewAsType(source, R.id.dayin_tv, "field 'dayinTv'", TextView.class);
    target.songchuTv = Utils.findRequiredViewAsType(source, R.id.songchu_tv, "field 'songchuTv'", TextView.class);
  }

  /**
   * An override must call this method so the holder's fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    Order2Adapter.ViewHolder target = this.target;
    // Calling unbind twice reaches this check and throws rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, the holder no longer keeps the row's views reachable, and reading any of these
    // fields returns null.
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
    target.dayinTv = null;
    target.songchuTv = null;
  }
}
