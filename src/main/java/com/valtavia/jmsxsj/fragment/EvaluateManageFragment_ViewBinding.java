/*
 * Binds the review fragment's nine view fields to views found by id in its inflated layout, and
 * clears them again on unbind. The constructor runs on the UI thread after inflation, and each
 * findRequiredViewAsType throws if the id is missing or the view has another type. unbind nulls
 * target first, so a second call throws IllegalStateException instead of clearing twice.
 */
package com.valtavia.jmsxsj.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

public class EvaluateManageFragment_ViewBinding implements Unbinder {
  private EvaluateManageFragment target;

  @UiThread
  public EvaluateManageFragment_ViewBinding(EvaluateManageFragment target, View source) {
    this.target = target;

    // The quoted string only names the field in the error raised for a missing or mistyped view.
    target.quanbuTv = Utils.findRequiredViewAsType(source, R.id.quanbu_tv, "field 'quanbuTv'", RadioButton.class);
    target.zuixinTv = Utils.findRequiredViewAsType(source, R.id.zuixin_tv, "field 'zuixinTv'", RadioButton.class);
    target.haopingTv = Utils.findRequiredViewAsType(source, R.id.haoping_tv, "field 'haopingTv'", RadioButton.class);
    target.zhongpingTv = Utils.findRequiredViewAsType(source, R.id.zhongping_tv, "field 'zhongpingTv'", RadioButton.class);
    target.chapingTv = Utils.findRequiredViewAsType(source, R.id.chaping_tv, "field 'chapingTv'", RadioButton.class);
    target.zkpjnrCheckBox = Utils.findRequiredViewAsType(source, R.id.zkpjnr_check_box, "field 'zkpjnrCheckBox'", CheckBox.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.commentRadioGroup = Utils.findRequiredViewAsType(source, R.id.commentRadioGroup, "field 'commentRadioGroup'", RadioGroup.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields marks this binding as spent, which makes
    // the check above fail on any later call.
    this.target = null;

    target.quanbuTv = null;
    target.zuixinTv = null;
    target.haopingTv = null;
    target.zhongpingTv = null;
    target.chapingTv = null;
    target.zkpjnrCheckBox = null;
    target.recyclerview = null;
    target.commentRadioGroup = null;
    target.titleLayout = null;
  }
}
