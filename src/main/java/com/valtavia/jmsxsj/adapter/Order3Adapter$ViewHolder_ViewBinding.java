/*
 * Looks up each view field of an Order3Adapter.ViewHolder in its row view by resource id and
 * assigns it, then clears those same fields on unbind. The constructor does every lookup at once,
 * so a missing id or a view of the wrong class fails when the holder is created rather than when
 * the field is first used. unbind works only once per instance, because it nulls the held target
 * before anything else and throws if that target is already null.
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

public class Order3Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. The constructor sets it, and the first unbind nulls it, which is what
   * marks this binding as cleared.
   */
  private Order3Adapter.ViewHolder target;

  @UiThread
  public Order3Adapter$ViewHolder_ViewBinding(Order3Adapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class. The quoted field name only goes into that error message.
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
    target.quxiaoyuanyinTv = Utils.findRequiredViewAsType(source, R.id.quxiaoyuanyin_tv, "field 'quxiaoyuanyinTv'", TextView.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Order3Adapter.ViewHolder target = this.target;
    // A second unbind reaches this check because the first call already nulled the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the holder's fields so that any later unbind fails fast instead of nulling
    // the fields again.
    this.target = null;

    // Each field set in the constructor is released here, so the holder stops keeping the row
    // views reachable. A new bound field needs a line both here and in the constructor.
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
    target.quxiaoyuanyinTv = null;
    target.deleteTv = null;
  }
}
