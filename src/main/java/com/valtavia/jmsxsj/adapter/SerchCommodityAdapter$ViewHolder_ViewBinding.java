/*
 * Links the thirteen view fields of a SerchCommodityAdapter row holder to views in the item row
 * and clears them on unbind. The constructor fills every field before the adapter binds any data,
 * so none is null while the binding is live. After unbind they are all null, and a further unbind
 * throws.
 */
package com.valtavia.jmsxsj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

public class SerchCommodityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SerchCommodityAdapter.ViewHolder target;

  @UiThread
  public SerchCommodityAdapter$ViewHolder_ViewBinding(SerchCommodityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.headImageview = Utils.findRequiredViewAsType(source, R.id.head_imageview, "field 'headImageview'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.yuexiaoliangTv = Utils.findRequiredViewAsType(source, R.id.yuexiaoliang_tv, "field 'yuexiaoliangTv'", TextView.class);
    target.danjiaTv = Utils.findRequiredViewAsType(source, R.id.danjia_tv, "field 'danjiaTv'", TextView.class);
    target.yuanjiaTv = Utils.findRequiredViewAsType(source, R.id.yuanjia_tv, "field 'yuanjiaTv'", TextView.class);
    target.xinxianduTv = Utils.findRequiredViewAsType(source, R.id.xinxiandu_tv, "field 'xinxianduTv'", TextView.class);
    target.kucunTv = Utils.findRequiredViewAsType(source, R.id.kucun_tv, "field 'kucunTv'", TextView.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'selectIv'", ImageView.class);
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.select_layout, "field 'selectLayout'", LinearLayout.class);
    target.xiajiaTv = Utils.findRequiredViewAsType(source, R.id.xiajia_tv, "field 'xiajiaTv'", TextView.class);
    target.bianjiTv = Utils.findRequiredViewAsType(source, R.id.bianji_tv, "field 'bianjiTv'", TextView.class);
    target.bianjixiajiaLayout = Utils.findRequiredViewAsType(source, R.id.bianjixiajia_layout, "field 'bianjixiajiaLayout'", RelativeLayout.class);
    // The field named layout is bound to the id shangpin_sousuo_layout; it is the view the adapter
    // makes tappable when selectMode is not -2.
    target.layout = Utils.findRequiredViewAsType(source, R.id.shangpin_sousuo_layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SerchCommodityAdapter.ViewHolder target = this.target;
    // target was set to null by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImageview = null;
    target.nameTv = null;
    target.yuexiaoliangTv = null;
    target.danjiaTv = null;
    target.yuanjiaTv = null;
    target.xinxianduTv = null;
    target.kucunTv = null;
    target.selectIv = null;
    target.selectLayout = null;
    target.xiajiaTv = null;
    target.bianjiTv = null;
    target.bianjixiajiaLayout = null;
    target.layout = null;
  }
}
