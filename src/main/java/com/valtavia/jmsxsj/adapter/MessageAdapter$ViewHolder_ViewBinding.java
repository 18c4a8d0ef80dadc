/*
 * Binds the six view fields of a MessageAdapter.ViewHolder to their views in the message row,
 * looking each up by id and expected type, and nulls them again on unbind. ButterKnife.bind in the
 * holder's constructor creates it, and findRequiredViewAsType throws when a view is absent or of
 * another type.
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

public class MessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageAdapter.ViewHolder target;

  @UiThread
  public MessageAdapter$ViewHolder_ViewBinding(MessageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.newMessageIv = Utils.findRequiredViewAsType(source, R.id.new_message_iv, "field 'newMessageIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    // The field name bigImg differs from its id big_imageview, so a search by one name will not
    // find the other.
    target.bigImg = Utils.findRequiredViewAsType(source, R.id.big_imageview, "field 'bigImg'", ImageView.class);
    target.messageLayout = Utils.findRequiredViewAsType(source, R.id.message_layout, "field 'messageLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.ViewHolder target = this.target;
    // Guards against a second unbind: target is cleared the first time, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newMessageIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.contentTv = null;
    target.bigImg = null;
    target.messageLayout = null;
  }
}
