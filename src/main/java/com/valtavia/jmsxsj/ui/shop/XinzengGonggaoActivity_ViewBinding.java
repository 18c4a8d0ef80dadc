/*
 * Connects XinzengGonggaoActivity's fields to the views of its layout, sends clicks on two of
 * those views to its onViewClicked, and undoes all of this in unbind. The constructor looks up
 * each view by id under the source view, which is the window's decor view by default.
 * ButterKnife's Utils throws if a view is missing or has the wrong type. The two clickable views
 * are also kept in fields here so that unbind can remove their listeners. unbind works once; a
 * second call throws.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

/**
 * Binds XinzengGonggaoActivity's four views; left_img and commit_btn forward their clicks to
 * onViewClicked.
 */
public class XinzengGonggaoActivity_ViewBinding implements Unbinder {
  private XinzengGonggaoActivity target;

  private View view7f0800f8;

  private View view7f08031e;

  @UiThread
  public XinzengGonggaoActivity_ViewBinding(XinzengGonggaoActivity target) {
    // The whole window is the search root, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XinzengGonggaoActivity_ViewBinding(final XinzengGonggaoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_img, "field 'leftImg' and method 'onViewClicked'");
    target.leftImg = Utils.castView(view, R.id.left_img, "field 'leftImg'", ImageView.class);
    // The view itself is kept, not its id, so unbind can clear its listener without looking it up
    // again.
    view7f0800f8 = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another one, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
    view7f08031e = view;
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
    XinzengGonggaoActivity target = this.target;
    // target is cleared first, so a second unbind fails here and does not run the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImg = null;
    target.titleTv = null;
    target.contentEt = null;
    target.commitBtn = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which keep a
    // reference to target.
    view7f0800f8.setOnClickListener(null);
    view7f0800f8 = null;
    view7f08031e.setOnClickListener(null);
    view7f08031e = null;
  }
}
