/*
 * Binds the twelve views of a Commodity1Adapter.ViewHolder (images, text views and the layouts
 * around them) by id from the row's root view, then releases them on unbind. Each lookup checks
 * both presence and widget type, so the row layout must carry every id with a matching view class.
 * unbind nulls the target first, so a repeated call throws instead of clearing twice.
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

public class Commodity1Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Commodity1Adapter.ViewHolder target;

  @UiThread
  public Commodity1Adapter$ViewHolder_ViewBinding(Commodity1Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.headImageview = Utils.findRequiredViewAsType(source, R.id.head_imageview, "field 'headImageview'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.yuexiaoliangTv = Utils.findRequiredViewAsType(source, R.id.yuexiaoliang_tv, "field 'yuexiaoliangTv'", TextView.class);
    target.danjiaTv = Utils.findRequiredViewAsType(source, R.id.danjia_tv, "field 'danjiaTv'", TextView.class);
    target.yuanjiaTv = Utils.findRequiredViewAsType(source, R.id.yuanjia_tv, "field 'yuanjiaTv'", TextView.class);
    target.xinxianduTv = Utils.findRequiredViewAsType(source, R.id.xinxiandu_tv, "field 'xinxianduTv'", TextView.class);
    target.kucunTv = Utils.findRequiredViewAsType(source, R.id.kucun_tv, "field 'kucunTv'", TextView.class);
    // select_iv and select_layout are separate views: the adapter sets the icon's state image,
    // while taps are taken on the layout.
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'selectIv'", ImageView.class);
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.select_layout, "field 'selectLayout'", LinearLayout.class);
    target.xiajiaTv = Utils.findRequiredViewAsType(source, R.id.xiajia_tv, "field 'xiajiaTv'", TextView.class);
    target.bianjiTv = Utils.findRequiredViewAsType(source, R.id.bianji_tv, "field 'bianjiTv'", TextView.class);
    // The adapter shows this layout and hides select_iv, or the reverse, depending on its select
    // mode.
    target.bianjixiajiaLayout = Utils.findRequiredViewAsType(source, R.id.bianjixiajia_layout, "field 'bianjixiajiaLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Commodity1Adapter.ViewHolder target = this.target;
    // A repeated unbind finds no target and throws IllegalStateException.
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
  }
}
