/*
 * Connects a ShopManagerFragment to the views of its inflated layout using ButterKnife. The
 * constructor looks up twenty-two views under a source root and stores each in a field of the
 * fragment. For twenty-one of them it also installs a debounced click listener that forwards to
 * the fragment's single onViewClicked method. Each clickable view is also kept in a field here so
 * that unbind can later reach it and detach its listener. unbind reverses the constructor: it
 * clears the fragment's view fields, then removes and drops the listeners, and it can run only
 * once per binding.
 */
package com.valtavia.jmsxsj.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

/**
 * Holds the binding state between the constructor and unbind; the instance serves as the
 * fragment's Unbinder, and calling unbind on it ends the binding.
 */
public class ShopManagerFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as the marker that the bindings
   * were already cleared.
   */
  private ShopManagerFragment target;

  /**
   * One field per clickable view, kept only so unbind can reach the same view objects to remove
   * their listeners, because by then the fragment's own fields have been set to null.
   */
  private View shopManagerMsgCountView;
  private View shopManagerMsgLayoutView;
  private View headImageviewView;
  private View shopManagerNameView;
  private View shopManagerLookDetailsView;
  private View shangpinLayoutView;
  private View pingjiaLayoutView;
  private View chaiwuLayoutView;
  private View dingdanLayoutView;
  private View caipinfenxiLayoutView;
  private View gukefenxiLayoutView;
  private View youhuihuodongLayoutView;
  private View dianpugonggaoLayoutView;
  private View moreView;
  private View jryyeView;
  private View zryyeView;
  private View jrddView;
  private View zrddView;
  private View jrkdjView;
  private View zrkdjView;
  private View yyztView;

  /**
   * Must run on the main thread, since it touches views and attaches listeners. source is the root
   * whose subtree holds every id below. A missing id or a wrong widget type makes the lookup throw
   * an IllegalStateException carrying the quoted description, so the layout and these ids must
   * stay in step.
   */
  @UiThread
  public ShopManagerFragment_ViewBinding(final ShopManagerFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: it is looked up, cast into the fragment field, saved
    // in its own field here, then given a listener.
    View view;
    // The description names both the field and the method only so the failure message is clear if
    // the id is absent.
    view = Utils.findRequiredView(source, R.id.shop_manager_msg_count_tv, "field 'shopManagerMsgCountTv' and method 'onViewClicked'");
    // castView checks the found view against the expected class, here TextView, so changing the
    // widget type in the layout without changing the field type fails at bind time rather than at
    // some later use.
    target.shopManagerMsgCountTv = Utils.castView(view, R.id.shop_manager_msg_count_tv, "field 'shopManagerMsgCountTv'", TextView.class);
    shopManagerMsgCountView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread runs the
    // re-enable task it posts after a handled click. Its enabled flag is shared by all such
    // listeners, so two quick taps on different views here count only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener passes the clicked view to the same onViewClicked, so that method has to
        // tell the twenty-one views apart by the view it receives. The anonymous class captures
        // the constructor's final target parameter, not the field.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_manager_msg_layout, "field 'shopManagerMsgLayout' and method 'onViewClicked'");
    target.shopManagerMsgLayout = Utils.castView(view, R.id.shop_manager_msg_layout, "field 'shopManagerMsgLayout'", RelativeLayout.class);
    shopManagerMsgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_imageview, "field 'headImageview' and method 'onViewClicked'");
    target.headImageview = Utils.castView(view, R.id.head_imageview, "field 'headImageview'", ImageView.class);
    headImageviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_manager_name_tv, "field 'shopManagerNameTv' and method 'onViewClicked'");
    target.shopManagerNameTv = Utils.castView(view, R.id.shop_manager_name_tv, "field 'shopManagerNameTv'", TextView.class);
    shopManagerNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_manager_look_details_tv, "field 'shopManagerLookDetailsTv' and method 'onViewClicked'");
    target.shopManagerLookDetailsTv = Utils.castView(view, R.id.shop_manager_look_details_tv, "field 'shopManagerLookDetailsTv'", TextView.class);
    shopManagerLookDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The spinner gets no click listener and no saved View field, so unbind only clears the
    // fragment's reference to it.
    target.shopManagerSpinner = Utils.findRequiredViewAsType(source, R.id.shop_manager_spinner, "field 'shopManagerSpinner'", Spinner.class);
    // The eight LinearLayout bindings from here on follow the same four steps, differing only in
    // id and field.
    view = Utils.findRequiredView(source, R.id.shangpin_layout, "field 'shangpinLayout' and method 'onViewClicked'");
    target.shangpinLayout = Utils.castView(view, R.id.shangpin_layout, "field 'shangpinLayout'", LinearLayout.class);
    shangpinLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pingjia_layout, "field 'pingjiaLayout' and method 'onViewClicked'");
    target.pingjiaLayout = Utils.castView(view, R.id.pingjia_layout, "field 'pingjiaLayout'", LinearLayout.class);
    pingjiaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.chaiwu_layout, "field 'chaiwuLayout' and method 'onViewClicked'");
    target.chaiwuLayout = Utils.castView(view, R.id.chaiwu_layout, "field 'chaiwuLayout'", LinearLayout.class);
    chaiwuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dingdan_layout, "field 'dingdanLayout' and method 'onViewClicked'");
    target.dingdanLayout = Utils.castView(view, R.id.dingdan_layout, "field 'dingdanLayout'", LinearLayout.class);
    dingdanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.caipinfenxi_layout, "field 'caipinfenxiLayout' and method 'onViewClicked'");
    target.caipinfenxiLayout = Utils.castView(view, R.id.caipinfenxi_layout, "field 'caipinfenxiLayout'", LinearLayout.class);
    caipinfenxiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.gukefenxi_layout, "field 'gukefenxiLayout' and method 'onViewClicked'");
    target.gukefenxiLayout = Utils.castView(view, R.id.gukefenxi_layout, "field 'gukefenxiLayout'", LinearLayout.class);
    gukefenxiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.youhuihuodong_layout, "field 'youhuihuodongLayout' and method 'onViewClicked'");
    target.youhuihuodongLayout = Utils.castView(view, R.id.youhuihuodong_layout, "field 'youhuihuodongLayout'", LinearLayout.class);
    youhuihuodongLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dianpugonggao_layout, "field 'dianpugonggaoLayout' and method 'onViewClicked'");
    target.dianpugonggaoLayout = Utils.castView(view, R.id.dianpugonggao_layout, "field 'dianpugonggaoLayout'", LinearLayout.class);
    dianpugonggaoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_tv, "field 'moreTv' and method 'onViewClicked'");
    target.moreTv = Utils.castView(view, R.id.more_tv, "field 'moreTv'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This view and the six TextViews after it are bound and made clickable the same way as the
    // layouts above.
    view = Utils.findRequiredView(source, R.id.jryye_tv, "field 'jryyeTv' and method 'onViewClicked'");
    target.jryyeTv = Utils.castView(view, R.id.jryye_tv, "field 'jryyeTv'", TextView.class);
    jryyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zryye_tv, "field 'zryyeTv' and method 'onViewClicked'");
    target.zryyeTv = Utils.castView(view, R.id.zryye_tv, "field 'zryyeTv'", TextView.class);
    zryyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrdd_tv, "field 'jrddTv' and method 'onViewClicked'");
    target.jrddTv = Utils.castView(view, R.id.jrdd_tv, "field 'jrddTv'", TextView.class);
    jrddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zrdd_tv, "field 'zrddTv' and method 'onViewClicked'");
    target.zrddTv = Utils.castView(view, R.id.zrdd_tv, "field 'zrddTv'", TextView.class);
    zrddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrkdj_tv, "field 'jrkdjTv' and method 'onViewClicked'");
    target.jrkdjTv = Utils.castView(view, R.id.jrkdj_tv, "field 'jrkdjTv'", TextView.class);
    jrkdjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zrkdj_tv, "field 'zrkdjTv' and method 'onViewClicked'");
    target.zrkdjTv = Utils.castView(view, R.id.zrkdj_tv, "field 'zrkdjTv'", TextView.class);
    zrkdjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The fragment field yyztTv is filled from id yingyezhuagnt_tv, so the layout must keep this
    // exact id even though the two names differ.
    view = Utils.findRequiredView(source, R.id.yingyezhuagnt_tv, "field 'yyztTv' and method 'onViewClicked'");
    target.yyztTv = Utils.castView(view, R.id.yingyezhuagnt_tv, "field 'yyztTv'", TextView.class);
    yyztView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // fragment.
    ShopManagerFragment target = this.target;
    // A second call finds null here and throws before reaching the View fields below, which would
    // also be null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binder no longer keeps the fragment reachable, and so any later call
    // is rejected by the check above.
    this.target = null;

    // After these twenty-two assignments, any fragment code that reads these fields gets null, so
    // such code must not run once unbind has been called.
    target.shopManagerMsgCountTv = null;
    target.shopManagerMsgLayout = null;
    target.headImageview = null;
    target.shopManagerNameTv = null;
    target.shopManagerLookDetailsTv = null;
    target.shopManagerSpinner = null;
    target.shangpinLayout = null;
    target.pingjiaLayout = null;
    target.chaiwuLayout = null;
    target.dingdanLayout = null;
    target.caipinfenxiLayout = null;
    target.gukefenxiLayout = null;
    target.youhuihuodongLayout = null;
    target.dianpugonggaoLayout = null;
    target.moreTv = null;
    target.jryyeTv = null;
    target.zryyeTv = null;
    target.jrddTv = null;
    target.zrddTv = null;
    target.jrkdjTv = null;
    target.zrkdjTv = null;
    target.yyztTv = null;

    // Each listener still holds the fragment through the captured constructor parameter. Removing
    // the listener from its view breaks that link from the view tree back to the fragment, and the
    // view reference is then dropped as well.
    shopManagerMsgCountView.setOnClickListener(null);
    shopManagerMsgCountView = null;
    shopManagerMsgLayoutView.setOnClickListener(null);
    shopManagerMsgLayoutView = null;
    headImageviewView.setOnClickListener(null);
    headImageviewView = null;
    shopManagerNameView.setOnClickListener(null);
    shopManagerNameView = null;
    shopManagerLookDetailsView.setOnClickListener(null);
    shopManagerLookDetailsView = null;
    shangpinLayoutView.setOnClickListener(null);
    shangpinLayoutView = null;
    pingjiaLayoutView.setOnClickListener(null);
    pingjiaLayoutView = null;
    chaiwuLayoutView.setOnClickListener(null);
    chaiwuLayoutView = null;
    dingdanLayoutView.setOnClickListener(null);
    dingdanLayoutView = null;
    caipinfenxiLayoutView.setOnClickListener(null);
    caipinfenxiLayoutView = null;
    gukefenxiLayoutView.setOnClickListener(null);
    gukefenxiLayoutView = null;
    youhuihuodongLayoutView.setOnClickListener(null);
    youhuihuodongLayoutView = null;
    dianpugonggaoLayoutView.setOnClickListener(null);
    dianpugonggaoLayoutView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    jryyeView.setOnClickListener(null);
    jryyeView = null;
    zryyeView.setOnClickListener(null);
    zryyeView = null;
    jrddView.setOnClickListener(null);
    jrddView = null;
    zrddView.setOnClickListener(null);
    zrddView = null;
    jrkdjView.setOnClickListener(null);
    jrkdjView = null;
    zrkdjView.setOnClickListener(null);
    zrkdjView = null;
    // Last of the twenty-one pairs. Every View field set in the constructor needs a matching pair
    // here, so adding a clickable view means adding a lookup and listener there and a listener
    // removal here.
    yyztView.setOnClickListener(null);
    yyztView = null;
  }
}
