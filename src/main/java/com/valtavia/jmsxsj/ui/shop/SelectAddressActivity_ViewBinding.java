/*
 * Connects the activity's annotated fields to views in its layout, looks each one up by id and
 * casts it to the field's type. The back icon, address label and clear button get listeners that
 * call onViewClicked. The views holding those listeners are kept, so unbind can detach them and
 * null out every field.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.valtavia.jmsxsj.R;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  private SelectAddressActivity target;

  private View leftImgView;
  private View dizhiTvView;
  private View cancleTvView;

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception when the id is absent; the text passed in names the field
    // and the method for that message.
    view = Utils.findRequiredView(source, R.id.left_img, "field 'leftImg' and method 'onViewClicked'");
    target.leftImg = Utils.castView(view, R.id.left_img, "field 'leftImg'", ImageView.class);
    leftImgView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so they are looked up and cast in one step without
    // keeping a reference.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dizhi_tv, "field 'dizhiTv' and method 'onViewClicked'");
    target.dizhiTv = Utils.castView(view, R.id.dizhi_tv, "field 'dizhiTv'", TextView.class);
    dizhiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mKeywordText = Utils.findRequiredViewAsType(source, R.id.input_edittext, "field 'mKeywordText'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.cancle_tv, "field 'cancleTv' and method 'onViewClicked'");
    target.cancleTv = Utils.castView(view, R.id.cancle_tv, "field 'cancleTv'", TextView.class);
    cancleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dituLayout = Utils.findRequiredViewAsType(source, R.id.ditu_layout, "field 'dituLayout'", FrameLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
  }

  /**
   * Drops every view reference and click listener when called; the target is cleared first, so a
   * second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImg = null;
    target.titleTv = null;
    target.rightTv = null;
    target.dizhiTv = null;
    target.mKeywordText = null;
    target.cancleTv = null;
    target.dituLayout = null;
    target.listView = null;
    target.mapView = null;

    leftImgView.setOnClickListener(null);
    leftImgView = null;
    dizhiTvView.setOnClickListener(null);
    dizhiTvView = null;
    cancleTvView.setOnClickListener(null);
    cancleTvView = null;
  }
}
