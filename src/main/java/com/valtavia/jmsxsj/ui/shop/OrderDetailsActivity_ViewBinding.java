/*
 * Binds the order details screen's views into OrderDetailsActivity's fields and later releases
 * them. The one-argument constructor takes the window's decor view as the search root and hands
 * off to the two-argument constructor. That constructor fills every annotated field by id and type
 * and routes left-image clicks to onViewClicked. The activity's field names must match the ones
 * written here, because the binding assigns them directly. unbind reverses this work exactly once.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the binding as spent.
     */
    private OrderDetailsActivity target;

    /**
     * The clickable back image, held only so unbind can remove its listener.
     */
    private View view7f0800f8;

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        // Because the search starts at the decor view, the content layout must already be set
        // before this constructor runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The back image is fetched once as a View and reused for both the field and the click
        // listener. The description string ends up in the exception message when the id is
        // missing.
        view = Utils.findRequiredView(source, R.id.left_img, "field 'leftImg' and method 'onViewClicked'");
        target.leftImg = Utils.castView(view, R.id.left_img, "field 'leftImg'", ImageView.class);
        view7f0800f8 = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap calls
        // onViewClicked, and so finish, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Each required lookup throws if the id is missing from source or the view has another
        // type, so the layout must hold every one of these ids with a matching widget class. For
        // example, an ImageView under bianhao_tv would fail the TextView cast.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.bianhaoTv = Utils.findRequiredViewAsType(source, R.id.bianhao_tv, "field 'bianhaoTv'", TextView.class);
        target.zhuangtaiTv = Utils.findRequiredViewAsType(source, R.id.zhuangtai_tv, "field 'zhuangtaiTv'", TextView.class);
        target.xiadanShijianTv = Utils.findRequiredViewAsType(source, R.id.xiadan_shijian_tv, "field 'xiadanShijianTv'", TextView.class);
        target.dingdanBianhaoTv = Utils.findRequiredViewAsType(source, R.id.dingdan_bianhao_tv, "field 'dingdanBianhaoTv'", TextView.class);
        target.peisongShijianTv = Utils.findRequiredViewAsType(source, R.id.peisong_shijian_tv, "field 'peisongShijianTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.xiadanCountTv = Utils.findRequiredViewAsType(source, R.id.xiadan_count_tv, "field 'xiadanCountTv'", TextView.class);
        target.shoucangTv = Utils.findRequiredViewAsType(source, R.id.shoucang_tv, "field 'shoucangTv'", TextView.class);
        target.dizhiTv = Utils.findRequiredViewAsType(source, R.id.dizhi_tv, "field 'dizhiTv'", TextView.class);
        target.phoneIv = Utils.findRequiredViewAsType(source, R.id.phone_iv, "field 'phoneIv'", ImageView.class);
        target.positionIv = Utils.findRequiredViewAsType(source, R.id.position_iv, "field 'positionIv'", ImageView.class);
        target.shuliangTv = Utils.findRequiredViewAsType(source, R.id.shuliang_tv, "field 'shuliangTv'", TextView.class);
        target.beizhuTv = Utils.findRequiredViewAsType(source, R.id.beizhu_tv, "field 'beizhuTv'", TextView.class);
        target.shangpinNameTv = Utils.findRequiredViewAsType(source, R.id.shangpin_name_tv, "field 'shangpinNameTv'", TextView.class);
        target.shangpinShuliangTv = Utils.findRequiredViewAsType(source, R.id.shangpin_shuliang_tv, "field 'shangpinShuliangTv'", TextView.class);
        target.shangpinJiageTv = Utils.findRequiredViewAsType(source, R.id.shangpin_jiage_tv, "field 'shangpinJiageTv'", TextView.class);
        target.shangpinLiebiaoLayout = Utils.findRequiredViewAsType(source, R.id.shangpin_liebiao_layout, "field 'shangpinLiebiaoLayout'", LinearLayout.class);
        target.youhuiquandikouTv = Utils.findRequiredViewAsType(source, R.id.youhuiquandikou_tv, "field 'youhuiquandikouTv'", TextView.class);
        target.peisongfeiTv = Utils.findRequiredViewAsType(source, R.id.peisongfei_tv, "field 'peisongfeiTv'", TextView.class);
        target.zhifuFangshiTv = Utils.findRequiredViewAsType(source, R.id.zhifu_fangshi_tv, "field 'zhifuFangshiTv'", TextView.class);
        target.shijiZhifuTv = Utils.findRequiredViewAsType(source, R.id.shiji_zhifu_tv, "field 'shijiZhifuTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // Calling unbind a second time throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the activity no longer holds its views after unbinding.
        target.leftImg = null;
        target.titleTv = null;
        target.rightTv = null;
        target.bianhaoTv = null;
        target.zhuangtaiTv = null;
        target.xiadanShijianTv = null;
        target.dingdanBianhaoTv = null;
        target.peisongShijianTv = null;
        target.nameTv = null;
        target.xiadanCountTv = null;
        target.shoucangTv = null;
        target.dizhiTv = null;
        target.phoneIv = null;
        target.positionIv = null;
        target.shuliangTv = null;
        target.beizhuTv = null;
        target.shangpinNameTv = null;
        target.shangpinShuliangTv = null;
        target.shangpinJiageTv = null;
        target.shangpinLiebiaoLayout = null;
        target.youhuiquandikouTv = null;
        target.peisongfeiTv = null;
        target.zhifuFangshiTv = null;
        target.shijiZhifuTv = null;

        // The listener is detached before the reference is dropped, so the view no longer calls
        // back into the activity.
        view7f0800f8.setOnClickListener(null);
        view7f0800f8 = null;
    }
}
