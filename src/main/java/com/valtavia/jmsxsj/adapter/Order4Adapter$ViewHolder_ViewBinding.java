/*
 * Looks up each view field of an Order4Adapter.ViewHolder in its row view by resource id and
 * assigns it, then clears those fields again on unbind. All lookups happen in the constructor, so
 * a layout without one of the ids, or with a view of another class, fails when the holder is
 * created. Each instance can be unbound once; the target is nulled first, and a repeat call
 * throws.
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

public class Order4Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding filled. It is non-null until the first unbind, and that null
   * value is the only record that the binding was cleared.
   */
  private Order4Adapter.ViewHolder target;

  @UiThread
  public Order4Adapter$ViewHolder_ViewBinding(Order4Adapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks this id or the view is not the given class.
    // The quoted field name is used only in that error message.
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
    target.jujueTv = Utils.findRequiredViewAsType(source, R.id.jujue_tv, "field 'jujueTv'", TextView.class);
    target.tongyiTv = Utils.findRequiredViewAsType(source, R.id.tongyi_tv, "field 'tongyiTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Order4Adapter.ViewHolder target = this.target;
    // A repeat unbind fails here because the earlier call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so the binding is marked cleared even though the local copy is
    // still used below.
    this.target = null;

    // Every field assigned in the constructor, including the jujue and tongyi views, is nulled
    // here. Keep this list matched with the constructor when fields change.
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
    target.jujueTv = null;
    target.tongyiTv = null;
  }
}
