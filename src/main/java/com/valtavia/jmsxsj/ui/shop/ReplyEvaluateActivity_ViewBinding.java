/*
 * Fills ReplyEvaluateActivity's four view fields from its layout and routes taps on left_img and
 * commit_btn to onViewClicked, which finishes the screen or sends the reply. The constructor
 * assigns the fields directly. unbind() nulls them and then detaches both listeners through the
 * views it kept. Calling unbind() a second time throws IllegalStateException.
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

public class ReplyEvaluateActivity_ViewBinding implements Unbinder {
  private ReplyEvaluateActivity target;

  /**
   * Kept beside the field so unbind() can detach the listener once target.leftImg is null.
   */
  private View leftImgClick;

  private View commitBtnClick;

  @UiThread
  public ReplyEvaluateActivity_ViewBinding(ReplyEvaluateActivity target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyEvaluateActivity_ViewBinding(final ReplyEvaluateActivity target, View source) {
    this.target = target;

    View view;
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
    // content_et is bound as a field only, with no listener; reply() reads its text on each commit
    // tap.
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
    commitBtnClick = view;
    // Debouncing drops a repeat tap that lands before the previous click's re-enable has run. A
    // quick double tap on commit_btn therefore enqueues one reply request, not two.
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
    ReplyEvaluateActivity target = this.target;
    // target is nulled on the first call, so a second unbind() fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImg = null;
    target.titleTv = null;
    target.contentEt = null;
    target.commitBtn = null;

    // Detaching the listeners also releases the activity reference captured by each anonymous
    // listener.
    leftImgClick.setOnClickListener(null);
    leftImgClick = null;
    commitBtnClick.setOnClickListener(null);
    commitBtnClick = null;
  }
}
