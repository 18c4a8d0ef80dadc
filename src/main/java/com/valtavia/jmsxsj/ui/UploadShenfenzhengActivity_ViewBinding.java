/*
 * Connects the activity's layout views to its fields and routes clicks on left_img, sfz_zm_tv,
 * sfz_fm_tv and next_btn to onViewClicked. The single-argument constructor looks views up from the
 * window's decor view; the two-argument one does the lookups. Each clickable view is also kept in
 * its own field so unbind can detach its listener after clearing the target's fields.
 */
package com.valtavia.jmsxsj.ui;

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

public class UploadShenfenzhengActivity_ViewBinding implements Unbinder {
  private UploadShenfenzhengActivity target;

  private View view2131230968;

  private View view2131231139;

  private View view2131231141;

  private View view2131231022;

  @UiThread
  public UploadShenfenzhengActivity_ViewBinding(UploadShenfenzhengActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadShenfenzhengActivity_ViewBinding(final UploadShenfenzhengActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookup fails with an error carrying this description if the layout lacks the id, so a
    // renamed view surfaces at bind time rather than later as a null.
    view = Utils.findRequiredView(source, R.id.left_img, "field 'leftImg' and method 'onViewClicked'");
    target.leftImg = Utils.castView(view, R.id.left_img, "field 'leftImg'", ImageView.class);
    view2131230968 = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick, so one quick
    // double tap does not open two sheets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call and are not kept in fields here.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.sfzZmIv = Utils.findRequiredViewAsType(source, R.id.sfz_zm_iv, "field 'sfzZmIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sfz_zm_tv, "field 'sfzZmTv' and method 'onViewClicked'");
    target.sfzZmTv = Utils.castView(view, R.id.sfz_zm_tv, "field 'sfzZmTv'", TextView.class);
    view2131231141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sfzFmIv = Utils.findRequiredViewAsType(source, R.id.sfz_fm_iv, "field 'sfzFmIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sfz_fm_tv, "field 'sfzFmTv' and method 'onViewClicked'");
    target.sfzFmTv = Utils.castView(view, R.id.sfz_fm_tv, "field 'sfzFmTv'", TextView.class);
    view2131231139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
    view2131231022 = view;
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
    UploadShenfenzhengActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImg = null;
    target.titleTv = null;
    target.rightTv = null;
    target.sfzZmIv = null;
    target.sfzZmTv = null;
    target.sfzFmIv = null;
    target.sfzFmTv = null;
    target.nextBtn = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous listeners.
    view2131230968.setOnClickListener(null);
    view2131230968 = null;
    view2131231141.setOnClickListener(null);
    view2131231141 = null;
    view2131231139.setOnClickListener(null);
    view2131231139 = null;
    view2131231022.setOnClickListener(null);
    view2131231022 = null;
  }
}
