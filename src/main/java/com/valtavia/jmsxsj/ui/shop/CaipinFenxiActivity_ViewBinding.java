/*
 * Connects the fields and click handler of CaipinFenxiActivity to the views of its layout. The
 * constructor looks up each view by id in source, casts it to the field's type and stores it in
 * the activity. Five clickable views get a listener that forwards to onViewClicked, and they are
 * kept here so unbind can detach them. unbind clears every field and listener and may run only
 * once.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdsn.pullrefreshlayout.PullRefreshLayout;
import com.valtavia.jmsxsj.R;

public class CaipinFenxiActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private CaipinFenxiActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View leftImgView;
  private View rightIvView;
  private View zonghepaixuTvView;
  private View xiaoliangpaixuTvView;
  private View pinleixuanzeTvView;

  @UiThread
  public CaipinFenxiActivity_ViewBinding(CaipinFenxiActivity target) {
    // The one-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaipinFenxiActivity_ViewBinding(final CaipinFenxiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the description names the field
    // and the method so that error points at them.
    view = Utils.findRequiredView(source, R.id.left_img, "field 'leftImg' and method 'onViewClicked'");
    target.leftImg = Utils.castView(view, R.id.left_img, "field 'leftImg'", ImageView.class);
    leftImgView = view;
    // The debouncing listener drops repeat taps that arrive before the current tap has been
    // handled, then forwards to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_iv, "field 'rightIv' and method 'onViewClicked'");
    target.rightIv = Utils.castView(view, R.id.right_iv, "field 'rightIv'", ImageView.class);
    rightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zonghepaixu_tv, "field 'zonghepaixuTv' and method 'onViewClicked'");
    target.zonghepaixuTv = Utils.castView(view, R.id.zonghepaixu_tv, "field 'zonghepaixuTv'", TextView.class);
    zonghepaixuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaoliangpaixu_tv, "field 'xiaoliangpaixuTv' and method 'onViewClicked'");
    target.xiaoliangpaixuTv = Utils.castView(view, R.id.xiaoliangpaixu_tv, "field 'xiaoliangpaixuTv'", TextView.class);
    xiaoliangpaixuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinleixuanze_tv, "field 'pinleixuanzeTv' and method 'onViewClicked'");
    target.pinleixuanzeTv = Utils.castView(view, R.id.pinleixuanze_tv, "field 'pinleixuanzeTv'", TextView.class);
    pinleixuanzeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", PullRefreshLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
    target.tiaojianRecyclerView = Utils.findRequiredViewAsType(source, R.id.tiaojian_recyclerview, "field 'tiaojianRecyclerView'", RecyclerView.class);
    target.tiaojianLayout = Utils.findRequiredViewAsType(source, R.id.tiaojian_layout, "field 'tiaojianLayout'", LinearLayout.class);
    // tmView is declared as a plain View, so it needs no cast.
    target.tmView = Utils.findRequiredView(source, R.id.tiaojian_yc_view, "field 'tmView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CaipinFenxiActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer holds its views.
    target.leftImg = null;
    target.titleTv = null;
    target.rightIv = null;
    target.zonghepaixuTv = null;
    target.xiaoliangpaixuTv = null;
    target.pinleixuanzeTv = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.noDataLayout = null;
    target.tiaojianRecyclerView = null;
    target.tiaojianLayout = null;
    target.tmView = null;

    // Removes the listeners so the views no longer reach the activity through their click
    // handlers.
    leftImgView.setOnClickListener(null);
    leftImgView = null;
    rightIvView.setOnClickListener(null);
    rightIvView = null;
    zonghepaixuTvView.setOnClickListener(null);
    zonghepaixuTvView = null;
    xiaoliangpaixuTvView.setOnClickListener(null);
    xiaoliangpaixuTvView = null;
    pinleixuanzeTvView.setOnClickListener(null);
    pinleixuanzeTvView = null;
  }
}
