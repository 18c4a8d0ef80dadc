/*
 * Wires CommodityManagerFragment to its inflated layout in ButterKnife's generated-binding style.
 * The constructor looks up each view by id and stores the typed views into the fragment's fields.
 * Every clickable view gets a debouncing listener that forwards to target.onViewClicked, so one
 * switch handles all seven ids. unbind reverses this: it nulls the fragment's view fields,
 * detaches each listener and drops the kept view references. It may run only once per binding.
 */
package com.valtavia.jmsxsj.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valtavia.jmsxsj.R;

public class CommodityManagerFragment_ViewBinding implements Unbinder {
  private CommodityManagerFragment target;

  /**
   * Kept only so unbind can detach the listeners; the fragment has no field for add_classify_tv,
   * so this is its only reference.
   */
  private View serchIvView;
  private View cancelTvView;
  private View addTvView;
  private View piliangTvView;
  private View xiajiaTvView;
  private View shangjiaTvView;
  private View addClassifyTvView;

  @UiThread
  public CommodityManagerFragment_ViewBinding(CommodityManagerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this field and method if the layout lacks
    // the id. A missing view is caught at bind time rather than at first click.
    view = Utils.findRequiredView(source, R.id.serch_iv, "field 'serchIv' and method 'onViewClicked'");
    target.serchIv = Utils.castView(view, R.id.serch_iv, "field 'serchIv'", ImageView.class);
    serchIvView = view;
    // DebouncingOnClickListener drops a click arriving while an earlier click is still pending. A
    // fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views only need their fields filled; they have no click handling, so no view
    // reference is kept for unbind.
    target.leftRecyclerview = Utils.findRequiredViewAsType(source, R.id.left_recyclerview, "field 'leftRecyclerview'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onViewClicked'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
    addTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.piliang_tv, "field 'piliangTv' and method 'onViewClicked'");
    target.piliangTv = Utils.castView(view, R.id.piliang_tv, "field 'piliangTv'", TextView.class);
    piliangTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiajia_tv, "field 'xiajiaTv' and method 'onViewClicked'");
    target.xiajiaTv = Utils.castView(view, R.id.xiajia_tv, "field 'xiajiaTv'", TextView.class);
    xiajiaTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shangjia_tv, "field 'shangjiaTv' and method 'onViewClicked'");
    target.shangjiaTv = Utils.castView(view, R.id.shangjia_tv, "field 'shangjiaTv'", TextView.class);
    shangjiaTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This button is bound for clicks only. onViewClicked distinguishes it by view id to launch
    // the add-category screen.
    view = Utils.findRequiredView(source, R.id.add_classify_tv, "method 'onViewClicked'");
    addClassifyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityManagerFragment target = this.target;
    // target is cleared before the fields are nulled, so a second unbind call throws
    // IllegalStateException instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serchIv = null;
    target.cancelTv = null;
    target.leftRecyclerview = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.addTv = null;
    target.piliangTv = null;
    target.xiajiaTv = null;
    target.shangjiaTv = null;

    // Clearing the listeners removes the anonymous classes' hold on target, so the views no longer
    // keep the fragment reachable after unbinding.
    serchIvView.setOnClickListener(null);
    serchIvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    addTvView.setOnClickListener(null);
    addTvView = null;
    piliangTvView.setOnClickListener(null);
    piliangTvView = null;
    xiajiaTvView.setOnClickListener(null);
    xiajiaTvView = null;
    shangjiaTvView.setOnClickListener(null);
    shangjiaTvView = null;
    addClassifyTvView.setOnClickListener(null);
    addClassifyTvView = null;
  }
}
