/*
 * Connects XuanzeShangpinActivity's five fields to the views of its layout, sends clicks on two of
 * those views to its onViewClicked, and undoes all of this in unbind. Each view is looked up by id
 * under the source view. ButterKnife's Utils throws if a view is missing or has the wrong type, so
 * the layout must contain all five. The two clickable views are kept in fields only so that unbind
 * can detach their listeners; unbind can run once.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

/**
 * Binds XuanzeShangpinActivity's five views; left_img and serch_tv forward their clicks to
 * onViewClicked.
 */
public class XuanzeShangpinActivity_ViewBinding implements Unbinder {
  private XuanzeShangpinActivity target;

  private View view7f0800f8;

  private View view7f08033f;

  @UiThread
  public XuanzeShangpinActivity_ViewBinding(XuanzeShangpinActivity target) {
    // The decor view is the search root, so binding must happen after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XuanzeShangpinActivity_ViewBinding(final XuanzeShangpinActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_img, "field 'leftImg' and method 'onViewClicked'");
    target.leftImg = Utils.castView(view, R.id.left_img, "field 'leftImg'", ImageView.class);
    // The view is kept so its click listener can be removed in unbind.
    view7f0800f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.serchEt = Utils.findRequiredViewAsType(source, R.id.serch_et, "field 'serchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.serch_tv, "field 'serchTv' and method 'onViewClicked'");
    target.serchTv = Utils.castView(view, R.id.serch_tv, "field 'serchTv'", TextView.class);
    view7f08033f = view;
    // This is the debounced search button: a double tap starts one search, not two overlapping
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recyclerview only needs a typed lookup, because it has no click binding.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XuanzeShangpinActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImg = null;
    target.titleTv = null;
    target.serchEt = null;
    target.serchTv = null;
    target.recyclerview = null;

    // The listeners refer to target, so they are removed to stop the views from keeping the
    // activity reachable.
    view7f0800f8.setOnClickListener(null);
    view7f0800f8 = null;
    view7f08033f.setOnClickListener(null);
    view7f08033f = null;
  }
}
