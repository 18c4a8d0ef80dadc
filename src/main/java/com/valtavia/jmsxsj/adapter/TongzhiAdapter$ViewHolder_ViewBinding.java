/*
 * Attaches the four TongzhiAdapter.ViewHolder fields for the item's image and text views, plus its
 * LinearLayout, by id, and detaches them again. unbind nulls the same five fields and the stored
 * target, so it works once and throws IllegalStateException on a repeat call.
 */
package com.valtavia.jmsxsj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

public class TongzhiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TongzhiAdapter.ViewHolder target;

  @UiThread
  public TongzhiAdapter$ViewHolder_ViewBinding(TongzhiAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or the view has another class, so the
    // item layout must hold all five ids with these types.
    target.newMessageIv = Utils.findRequiredViewAsType(source, R.id.new_message_iv, "field 'newMessageIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.messageDingdanLayout = Utils.findRequiredViewAsType(source, R.id.message_dingdan_layout, "field 'messageDingdanLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TongzhiAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newMessageIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.contentTv = null;
    target.messageDingdanLayout = null;
  }
}
