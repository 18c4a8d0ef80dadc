/*
 * Wires ManjianhuodongActivity's @BindView fields to views in the layout and routes clicks on its
 * five @OnClick views to onViewClicked. The constructor finds each required view under the source
 * view and casts it into the activity field. For clickable views it also keeps the view in a
 * private field, so that unbind can detach the listener later. unbind clears the target reference,
 * nulls every bound field and removes those listeners.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.view.hdsc.SlideRecyclerView;

public class ManjianhuodongActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private ManjianhuodongActivity target;

  /**
   * These five references exist only so unbind can remove the click listeners after the activity's
   * own fields have been nulled.
   */
  private View leftImgView;
  private View startTimeLayoutView;
  private View endTimeLayoutView;
  private View addTvView;
  private View saveBtnView;

  @UiThread
  public ManjianhuodongActivity_ViewBinding(ManjianhuodongActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManjianhuodongActivity_ViewBinding(final ManjianhuodongActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, for the error Butter Knife reports
    // when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.left_img, "field 'leftImg' and method 'onViewClicked'");
    target.leftImg = Utils.castView(view, R.id.left_img, "field 'leftImg'", ImageView.class);
    leftImgView = view;
    // Each debouncing listener passes the clicked view to onViewClicked, which switches on the
    // view's id to decide what to do.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step and need no private reference.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_time_layout, "field 'startTimeLayout' and method 'onViewClicked'");
    target.startTimeLayout = Utils.castView(view, R.id.start_time_layout, "field 'startTimeLayout'", RelativeLayout.class);
    startTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_layout, "field 'endTimeLayout' and method 'onViewClicked'");
    target.endTimeLayout = Utils.castView(view, R.id.end_time_layout, "field 'endTimeLayout'", RelativeLayout.class);
    endTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SlideRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onViewClicked'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
    addTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.startTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTv'", TextView.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManjianhuodongActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImg = null;
    target.titleTv = null;
    target.rightTv = null;
    target.startTimeLayout = null;
    target.endTimeLayout = null;
    target.recyclerview = null;
    target.addTv = null;
    target.saveBtn = null;
    target.startTv = null;
    target.endTv = null;

    // The stored view references are used here because the matching activity fields were already
    // set to null above.
    leftImgView.setOnClickListener(null);
    leftImgView = null;
    startTimeLayoutView.setOnClickListener(null);
    startTimeLayoutView = null;
    endTimeLayoutView.setOnClickListener(null);
    endTimeLayoutView = null;
    addTvView.setOnClickListener(null);
    addTvView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
