package com.valtavia.jmsxsj.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.view.jzgd.xRecyclerView;

/**
 * Butter Knife binding: finds the views by id and routes clicks on left_img to onViewClicked.
 */
public class XitongXiaoxiActivity_ViewBinding implements Unbinder {
  private XitongXiaoxiActivity target;

  private View view7f0800f8;

  @UiThread
  public XitongXiaoxiActivity_ViewBinding(XitongXiaoxiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XitongXiaoxiActivity_ViewBinding(final XitongXiaoxiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_img, "field 'leftImg' and method 'onViewClicked'");
    target.leftImg = Utils.castView(view, R.id.left_img, "field 'leftImg'", ImageView.class);
    view7f0800f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", xRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XitongXiaoxiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImg = null;
    target.titleTv = null;
    target.rightTv = null;
    target.recyclerview = null;

    view7f0800f8.setOnClickListener(null);
    view7f0800f8 = null;
  }
}
