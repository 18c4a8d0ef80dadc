/*
 * Binds DianpugonggaoActivity's annotated fields and click method to its layout. Two clickable
 * views get a listener forwarding to onViewClicked and are kept so unbind can detach it. unbind
 * nulls every field and listener, and can run only once.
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

public class DianpugonggaoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private DianpugonggaoActivity target;

  private View leftImgClick;
  private View addClick;

  @UiThread
  public DianpugonggaoActivity_ViewBinding(DianpugonggaoActivity target) {
    // Uses the decor view as lookup root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DianpugonggaoActivity_ViewBinding(final DianpugonggaoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with this description at bind time.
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
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onViewClicked'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
    addClick = view;
    // The listener captures target; unbind removes it so the view stops holding the activity.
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
    DianpugonggaoActivity target = this.target;
    // A repeated unbind fails here instead of writing nulls into a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImg = null;
    target.titleTv = null;
    target.rightTv = null;
    target.recyclerview = null;
    target.addTv = null;

    leftImgClick.setOnClickListener(null);
    leftImgClick = null;
    addClick.setOnClickListener(null);
    addClick = null;
  }
}
