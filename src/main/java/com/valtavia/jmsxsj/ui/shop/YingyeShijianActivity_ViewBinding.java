/*
 * Wires the views of YingyeShijianActivity's layout into its fields and routes taps on the back
 * image, the add text and the save button to its onViewClicked. The constructor looks up each id
 * under a root view and stores the three clickable views so that unbind can detach their
 * listeners. unbind then nulls every field. Binding must happen once before the fields are used,
 * and unbind can run only once after that.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

public class YingyeShijianActivity_ViewBinding implements Unbinder {
  private YingyeShijianActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View view7f0800f8;

  private View view7f080024;

  private View view7f08017e;

  @UiThread
  public YingyeShijianActivity_ViewBinding(YingyeShijianActivity target) {
    // With no root given, the activity window's decor view is searched, so the layout must already
    // be in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YingyeShijianActivity_ViewBinding(final YingyeShijianActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_img, "field 'leftImg' and method 'onViewClicked'");
    target.leftImg = Utils.castView(view, R.id.left_img, "field 'leftImg'", ImageView.class);
    view7f0800f8 = view;
    // The debouncing listener passes a tap on to doClick and drops taps that follow in quick
    // succession, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_sjd_tv, "field 'addSjdTv' and method 'onViewClicked'");
    target.addSjdTv = Utils.castView(view, R.id.add_sjd_tv, "field 'addSjdTv'", TextView.class);
    view7f080024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    view7f08017e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YingyeShijianActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImg = null;
    target.titleTv = null;
    target.rightTv = null;
    target.addSjdTv = null;
    target.saveBtn = null;

    // Detaching the listeners drops the anonymous callbacks, which keep a reference to the
    // activity.
    view7f0800f8.setOnClickListener(null);
    view7f0800f8 = null;
    view7f080024.setOnClickListener(null);
    view7f080024 = null;
    view7f08017e.setOnClickListener(null);
    view7f08017e = null;
  }
}
