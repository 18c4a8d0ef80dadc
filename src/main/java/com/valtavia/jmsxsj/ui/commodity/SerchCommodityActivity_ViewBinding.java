/*
 * Binds SerchCommodityActivity's back image, search field, search button and result list by id
 * from a source view into the activity's fields. Taps on the back image and the search button both
 * go to the activity's onViewClicked through debouncing listeners. unbind clears the fields and
 * removes both listeners, and it can run only once.
 */
package com.valtavia.jmsxsj.ui.commodity;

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

public class SerchCommodityActivity_ViewBinding implements Unbinder {
  private SerchCommodityActivity target;

  /**
   * The two clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View leftImgClick;

  private View serchTvClick;

  @UiThread
  public SerchCommodityActivity_ViewBinding(SerchCommodityActivity target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SerchCommodityActivity_ViewBinding(final SerchCommodityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.left_img, "field 'leftImg' and method 'onViewClicked'");
    target.leftImg = Utils.castView(view, R.id.left_img, "field 'leftImg'", ImageView.class);
    leftImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.serchEt = Utils.findRequiredViewAsType(source, R.id.serch_et, "field 'serchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.serch_tv, "field 'serchTv' and method 'onViewClicked'");
    target.serchTv = Utils.castView(view, R.id.serch_tv, "field 'serchTv'", TextView.class);
    serchTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SerchCommodityActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImg = null;
    target.serchEt = null;
    target.serchTv = null;
    target.recyclerview = null;

    leftImgClick.setOnClickListener(null);
    leftImgClick = null;
    serchTvClick.setOnClickListener(null);
    serchTvClick = null;
  }
}
