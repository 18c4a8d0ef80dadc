/*
 * Binds MapActivity's back image, three labels and map view by id, sends back taps to
 * onViewClicked, and reverses this once in unbind().
 */
package com.valtavia.jmsxsj.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.valtavia.jmsxsj.R;

public class MapActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null here makes a second unbind() throw.
   */
  private MapActivity target;

  private View leftImgClick;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws on a missing id and castView on a wrong class, so a broken layout
    // fails while binding.
    view = Utils.findRequiredView(source, R.id.left_img, "field 'leftImg' and method 'onViewClicked'");
    target.leftImg = Utils.castView(view, R.id.left_img, "field 'leftImg'", ImageView.class);
    leftImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    // MapActivity.initView calls onCreate and getMap on mapView, so this field must be bound
    // before initView runs.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    // Checks that bindings are not already cleared, so a repeated unbind() fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImg = null;
    target.titleTv = null;
    target.nameTv = null;
    target.addressTv = null;
    target.mapView = null;

    // Uses the kept reference, since target.leftImg is already null at this point.
    leftImgClick.setOnClickListener(null);
    leftImgClick = null;
  }
}
