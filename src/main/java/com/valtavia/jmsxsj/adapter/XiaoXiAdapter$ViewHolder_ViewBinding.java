/*
 * Fills the five view fields of a XiaoXiAdapter row holder by id when the holder is built, and
 * sets them back to null in unbind so the holder no longer keeps the row's views.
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

public class XiaoXiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XiaoXiAdapter.ViewHolder target;

  @UiThread
  public XiaoXiAdapter$ViewHolder_ViewBinding(XiaoXiAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a view of another type there; the
    // quoted field name only labels that error.
    target.newMessageIv = Utils.findRequiredViewAsType(source, R.id.new_message_iv, "field 'newMessageIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.messageDingdanLayout = Utils.findRequiredViewAsType(source, R.id.message_dingdan_layout, "field 'messageDingdanLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaoXiAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because the first call has already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newMessageIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.contentTv = null;
    target.messageDingdanLayout = null;
  }
}
