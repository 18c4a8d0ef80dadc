/*
 * Wires the three view fields of a GonggaoAdapter.ViewHolder to their views in the row layout and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor creates it, and
 * findRequiredViewAsType throws when an id is absent or of another type.
 */
package com.valtavia.jmsxsj.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

public class GonggaoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GonggaoAdapter.ViewHolder target;

  @UiThread
  public GonggaoAdapter$ViewHolder_ViewBinding(GonggaoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.gonggaoLayout = Utils.findRequiredViewAsType(source, R.id.gonggao_layout, "field 'gonggaoLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GonggaoAdapter.ViewHolder target = this.target;
    // unbind may run only once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.nameTv = null;
    target.gonggaoLayout = null;
  }
}
