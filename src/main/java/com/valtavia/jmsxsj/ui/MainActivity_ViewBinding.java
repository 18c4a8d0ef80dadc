/*
 * The constructor looks up the bottom bar's fourteen views by id under a given root and stores
 * each in a MainActivity field. The four tab containers also get a kept reference and a debouncing
 * listener that calls onViewClicked with the tapped tab. unbind() nulls the fourteen fields,
 * removes the four listeners through the kept references, and throws if it is called again.
 */
package com.valtavia.jmsxsj.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

/**
 * Binds MainActivity's bottom tab bar and content frame by id, and routes clicks on the four
 * tabs (Lin_one to Lin_four) to onViewClicked, which switches the shown fragment.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until the first unbind(), which clears it and afterwards treats null as already
   * unbound.
   */
  private MainActivity target;

  /**
   * The clicked views are kept apart from the target's fields, so unbind() can still reach them
   * to detach their listeners after those fields are nulled.
   */
  private View linOneClick;
  private View linTwoClick;
  private View linThreeClick;
  private View linFourClick;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails on a missing Lin_one and castView fails on a non-LinearLayout, so
    // layout errors show up while binding.
    view = Utils.findRequiredView(source, R.id.Lin_one, "field 'LinOne' and method 'onViewClicked'");
    target.LinOne = Utils.castView(view, R.id.Lin_one, "field 'LinOne'", LinearLayout.class);
    linOneClick = view;
    // Debouncing drops a fast second tap, so one tap switches the tab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup is independent by id, which is why img_one_bottom can be bound last at the end
    // of the constructor without affecting the others.
    target.txtOneBottom = Utils.findRequiredViewAsType(source, R.id.txt_one_bottom, "field 'txtOneBottom'", TextView.class);
    target.imgTwoBottom = Utils.findRequiredViewAsType(source, R.id.img_two_bottom, "field 'imgTwoBottom'", ImageView.class);
    target.txtTwoBottom = Utils.findRequiredViewAsType(source, R.id.txt_two_bottom, "field 'txtTwoBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Lin_two, "field 'LinTwo' and method 'onViewClicked'");
    target.LinTwo = Utils.castView(view, R.id.Lin_two, "field 'LinTwo'", LinearLayout.class);
    linTwoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgThreeBottom = Utils.findRequiredViewAsType(source, R.id.img_three_bottom, "field 'imgThreeBottom'", ImageView.class);
    target.txtThreeBottom = Utils.findRequiredViewAsType(source, R.id.txt_three_bottom, "field 'txtThreeBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Lin_three, "field 'LinThree' and method 'onViewClicked'");
    target.LinThree = Utils.castView(view, R.id.Lin_three, "field 'LinThree'", LinearLayout.class);
    linThreeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgFourBottom = Utils.findRequiredViewAsType(source, R.id.img_four_bottom, "field 'imgFourBottom'", ImageView.class);
    target.txtFourBottom = Utils.findRequiredViewAsType(source, R.id.txt_four_bottom, "field 'txtFourBottom'", TextView.class);
    // The field is spelled Linfour with a lower-case f, unlike LinOne to LinThree, and the
    // description string uses that spelling too.
    view = Utils.findRequiredView(source, R.id.Lin_four, "field 'Linfour' and method 'onViewClicked'");
    target.Linfour = Utils.castView(view, R.id.Lin_four, "field 'Linfour'", LinearLayout.class);
    linFourClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id main_bottom_layout is stored in the field bottomLayout; the string names the field so
    // errors point to it.
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.main_bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    // fragment_content must be a FrameLayout, or this cast throws.
    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'fragmentContent'", FrameLayout.class);
    target.imgOneBottom = Utils.findRequiredViewAsType(source, R.id.img_one_bottom, "field 'imgOneBottom'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets this.target be cleared before the fields are nulled.
    MainActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all fourteen fields the constructor set, including the non-clickable icons and
    // labels.
    target.LinOne = null;
    target.txtOneBottom = null;
    target.imgTwoBottom = null;
    target.txtTwoBottom = null;
    target.LinTwo = null;
    target.imgThreeBottom = null;
    target.txtThreeBottom = null;
    target.LinThree = null;
    target.imgFourBottom = null;
    target.txtFourBottom = null;
    target.Linfour = null;
    target.bottomLayout = null;
    target.fragmentContent = null;
    target.imgOneBottom = null;

    // All four kept tabs are set here, because the constructor either binds each of them or throws
    // before a binding object exists.
    linOneClick.setOnClickListener(null);
    linOneClick = null;
    linTwoClick.setOnClickListener(null);
    linTwoClick = null;
    linThreeClick.setOnClickListener(null);
    linThreeClick = null;
    linFourClick.setOnClickListener(null);
    linFourClick = null;
  }
}
