/*
 * Links a PrintHelpAdapter row holder's questionTv and answerTv fields to their views in the row,
 * and clears them again on unbind. A lookup fails at once with IllegalStateException if either id
 * is missing or has another view type.
 */
package com.valtavia.jmsxsj.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

public class PrintHelpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrintHelpAdapter.ViewHolder target;

  @UiThread
  public PrintHelpAdapter$ViewHolder_ViewBinding(PrintHelpAdapter.ViewHolder target, View source) {
    this.target = target;

    target.questionTv = Utils.findRequiredViewAsType(source, R.id.question_tv, "field 'questionTv'", TextView.class);
    target.answerTv = Utils.findRequiredViewAsType(source, R.id.answer_tv, "field 'answerTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintHelpAdapter.ViewHolder target = this.target;
    // target was cleared by the first unbind, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionTv = null;
    target.answerTv = null;
  }
}
