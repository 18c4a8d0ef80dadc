/*
 * Connects a ShangPinAdapter.ViewHolder to the views of its item layout and later disconnects it.
 * The constructor looks up each view by id under the source view and stores it in the matching
 * holder field, while unbind clears those same nine fields and drops the held target, so the
 * binding can be undone only once.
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

public class ShangPinAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShangPinAdapter.ViewHolder target;

  @UiThread
  public ShangPinAdapter$ViewHolder_ViewBinding(ShangPinAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class, and the quoted field text names the field in that error, so a layout missing
    // any of these ids fails when the holder is created.
    target.headImageview = Utils.findRequiredViewAsType(source, R.id.head_imageview, "field 'headImageview'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.yuexiaoliangTv = Utils.findRequiredViewAsType(source, R.id.yuexiaoliang_tv, "field 'yuexiaoliangTv'", TextView.class);
    target.danjiaTv = Utils.findRequiredViewAsType(source, R.id.danjia_tv, "field 'danjiaTv'", TextView.class);
    target.yuanjiaTv = Utils.findRequiredViewAsType(source, R.id.yuanjia_tv, "field 'yuanjiaTv'", TextView.class);
    target.xinxianduTv = Utils.findRequiredViewAsType(source, R.id.xinxiandu_tv, "field 'xinxianduTv'", TextView.class);
    target.kucunTv = Utils.findRequiredViewAsType(source, R.id.kucun_tv, "field 'kucunTv'", TextView.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'selectIv'", ImageView.class);
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.select_layout, "field 'selectLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangPinAdapter.ViewHolder target = this.target;
    // Reading and then nulling this.target makes unbind single-use: the first call clears the
    // fields, and a repeat call finds null and throws.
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
  }
}
