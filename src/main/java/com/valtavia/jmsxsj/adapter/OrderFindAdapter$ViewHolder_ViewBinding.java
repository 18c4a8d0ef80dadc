/*
 * Connects each view field of an OrderFindAdapter row holder to the matching view inside the row
 * layout, and later clears those links. The constructor looks up all sixteen views by id and type
 * and stores them straight into the holder's fields, which is why those fields cannot be private.
 * unbind drops the holder reference and every view reference, so the holder stops holding the
 * row's views. One binding object serves one holder: unbind can run once, and a second call fails.
 */
package com.valtavia.jmsxsj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

public class OrderFindAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the binding as already cleared.
   */
  private OrderFindAdapter.ViewHolder target;

  @UiThread
  public OrderFindAdapter$ViewHolder_ViewBinding(OrderFindAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent from the row or the view has
    // another type, and the quoted field name goes into that message. A layout edit that drops or
    // retypes one of these ids therefore fails when the row holder is created, not later when the
    // field is used.
    target.qiwangshijianTv = Utils.findRequiredViewAsType(source, R.id.qiwangshijian_tv, "field 'qiwangshijianTv'", TextView.class);
    target.dingdanStatusTv = Utils.findRequiredViewAsType(source, R.id.dingdan_status_tv, "field 'dingdanStatusTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.xiadanCountTv = Utils.findRequiredViewAsType(source, R.id.xiadan_count_tv, "field 'xiadanCountTv'", TextView.class);
    target.shoucangTv = Utils.findRequiredViewAsType(source, R.id.shoucang_tv, "field 'shoucangTv'", TextView.class);
    target.dizhiTv = Utils.findRequiredViewAsType(source, R.id.dizhi_tv, "field 'dizhiTv'", TextView.class);
    target.phoneIv = Utils.findRequiredViewAsType(source, R.id.phone_iv, "field 'phoneIv'", ImageView.class);
    target.positionIv = Utils.findRequiredViewAsType(source, R.id.position_iv, "field 'positionIv'", ImageView.class);
    target.xiadanShijianTv = Utils.findRequiredViewAsType(source, R.id.xiadan_shijian_tv, "field 'xiadanShijianTv'", TextView.class);
    target.dingdanBianhaoTv = Utils.findRequiredViewAsType(source, R.id.dingdan_bianhao_tv, "field 'dingdanBianhaoTv'", TextView.class);
    // This line and the next bind two different ids to two fields whose names differ only in
    // letter case; each id must stay paired with its own field.
    target.dingdanzongeTv = Utils.findRequiredViewAsType(source, R.id.dingdanzonge_tv, "field 'dingdanzongeTv'", TextView.class);
    target.dingdanZongeTv = Utils.findRequiredViewAsType(source, R.id.dingdan_zonge_tv, "field 'dingdanZongeTv'", TextView.class);
    target.nextIv = Utils.findRequiredViewAsType(source, R.id.next_iv, "field 'nextIv'", ImageView.class);
    target.dingdanNextPageLayout = Utils.findRequiredViewAsType(source, R.id.dingdan_next_page_layout, "field 'dingdanNextPageLayout'", RelativeLayout.class);
    target.shanchuTv = Utils.findRequiredViewAsType(source, R.id.shanchu_tv, "field 'shanchuTv'", TextView.class);
    target.dayinTv = Utils.findRequiredViewAsType(source, R.id.dayin_tv, "field 'dayinTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFindAdapter.ViewHolder target = this.target;
    // Reading and clearing the field before touching the views makes a second unbind throw instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qiwangshijianTv = null;
    target.dingdanStatusTv = null;
    target.nameTv = null;
    target.xiadanCountTv = null;
    target.shoucangTv = null;
    target.dizhiTv = null;
    target.phoneIv = null;
    target.positionIv = null;
    target.xiadanShijianTv = null;
    target.dingdanBianhaoTv = null;
    target.dingdanzongeTv = null;
    target.dingdanZongeTv = null;
    target.nextIv = null;
    target.dingdanNextPageLayout = null;
    target.shanchuTv = null;
    target.dayinTv = null;
  }
}
