/*
 * Connects a ShouzhiMingxiActivity's five fields to its layout and routes clicks on three of them,
 * left_img, right_iv and paixu_type_tv, to the activity's onViewClicked. The clickable views are
 * kept in private fields so that unbind can detach their listeners. unbind then clears every field
 * and can succeed only once.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

public class ShouzhiMingxiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private ShouzhiMingxiActivity target;

  /**
   * Each private View field is kept only so that unbind can remove that view's listener.
   */
  private View view2131230968;

  private View view2131231098;

  private View view2131231041;

  @UiThread
  public ShouzhiMingxiActivity_ViewBinding(ShouzhiMingxiActivity target) {
    // Uses the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouzhiMingxiActivity_ViewBinding(final ShouzhiMingxiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view's type does not match.
    view = Utils.findRequiredView(source, R.id.left_img, "field 'leftImg' and method 'onViewClicked'");
    target.leftImg = Utils.castView(view, R.id.left_img, "field 'leftImg'", ImageView.class);
    view2131230968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // Taps on right_iv reach onViewClicked, which opens the date picker.
    view = Utils.findRequiredView(source, R.id.right_iv, "field 'rightIv' and method 'onViewClicked'");
    target.rightIv = Utils.castView(view, R.id.right_iv, "field 'rightIv'", ImageView.class);
    view2131231098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paixu_type_tv, "field 'paixuTypeTv' and method 'onViewClicked'");
    target.paixuTypeTv = Utils.castView(view, R.id.paixu_type_tv, "field 'paixuTypeTv'", TextView.class);
    view2131231041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list view has no click handler, so it needs no private field.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouzhiMingxiActivity target = this.target;
    // The target is nulled before the fields are cleared, so a repeated call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImg = null;
    target.titleTv = null;
    target.rightIv = null;
    target.paixuTypeTv = null;
    target.recyclerview = null;

    // Removing the listeners stops the views from holding the listeners that reference the
    // activity.
    view2131230968.setOnClickListener(null);
    view2131230968 = null;
    view2131231098.setOnClickListener(null);
    view2131231098 = null;
    view2131231041.setOnClickListener(null);
    view2131231041 = null;
  }
}
