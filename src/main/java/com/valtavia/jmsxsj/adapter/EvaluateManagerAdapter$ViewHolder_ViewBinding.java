/*
 * Connects the fifteen views of an EvaluateManagerAdapter.ViewHolder review row to the holder's
 * fields by resource id, and clears all of them on unbind. Each lookup is required, so a row
 * layout missing any listed id fails while the holder is being constructed. The cast target must
 * also match the declared field type, such as CircleImageView for the avatar.
 */
package com.valtavia.jmsxsj.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.view.circle.CircleImageView;

public class EvaluateManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind nulls it, which is how a repeated unbind is detected.
   */
  private EvaluateManagerAdapter.ViewHolder target;

  @UiThread
  public EvaluateManagerAdapter$ViewHolder_ViewBinding(EvaluateManagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    // The avatar is looked up as CircleImageView, so the layout's view with this id must be that
    // class.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.pingfenTv = Utils.findRequiredViewAsType(source, R.id.pingfen_tv, "field 'pingfenTv'", TextView.class);
    target.pingfenIv = Utils.findRequiredViewAsType(source, R.id.pingfen_iv, "field 'pingfenIv'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.dingdanhaoTv = Utils.findRequiredViewAsType(source, R.id.dingdanhao_tv, "field 'dingdanhaoTv'", TextView.class);
    target.dingdanriqiTv = Utils.findRequiredViewAsType(source, R.id.dingdanriqi_tv, "field 'dingdanriqiTv'", TextView.class);
    target.dingdanxiangqingTv = Utils.findRequiredViewAsType(source, R.id.dingdanxiangqing_tv, "field 'dingdanxiangqingTv'", TextView.class);
    target.huifuTv = Utils.findRequiredViewAsType(source, R.id.huifu_tv, "field 'huifuTv'", TextView.class);
    target.huifuBtn = Utils.findRequiredViewAsType(source, R.id.huifu_btn, "field 'huifuBtn'", Button.class);
    target.huifuLayout = Utils.findRequiredViewAsType(source, R.id.huifu_layout, "field 'huifuLayout'", LinearLayout.class);
    // imageLayout comes from the id image_linearlayout, while imgLayout below comes from
    // img_layout; the adapter fills the first with media thumbnails and shows or hides the second
    // as the whole media section.
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_linearlayout, "field 'imageLayout'", LinearLayout.class);
    target.btnHuifuLayout = Utils.findRequiredViewAsType(source, R.id.btn_huifu_layout, "field 'btnHuifuLayout'", RelativeLayout.class);
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'imgLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so the check and the nulling
    // below work on the same holder.
    EvaluateManagerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's views be collected even if the holder object
    // stays reachable.
    target.timeTv = null;
    target.headIv = null;
    target.nameTv = null;
    target.pingfenTv = null;
    target.pingfenIv = null;
    target.contentTv = null;
    target.dingdanhaoTv = null;
    target.dingdanriqiTv = null;
    target.dingdanxiangqingTv = null;
    target.huifuTv = null;
    target.huifuBtn = null;
    target.huifuLayout = null;
    target.imageLayout = null;
    target.btnHuifuLayout = null;
    target.imgLayout = null;
  }
}
