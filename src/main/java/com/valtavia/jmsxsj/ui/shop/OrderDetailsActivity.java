package com.valtavia.jmsxsj.ui.shop;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.base.Base2Activity;

/**
 * Order details screen. Its views are bound by OrderDetailsActivity_ViewBinding from the layout
 * named in setContentViewId.
 */
public class OrderDetailsActivity extends Base2Activity {
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.bianhao_tv)
    TextView bianhaoTv;
    @BindView(R.id.zhuangtai_tv)
    TextView zhuangtaiTv;
    @BindView(R.id.xiadan_shijian_tv)
    TextView xiadanShijianTv;
    @BindView(R.id.dingdan_bianhao_tv)
    TextView dingdanBianhaoTv;
    @BindView(R.id.peisong_shijian_tv)
    TextView peisongShijianTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.xiadan_count_tv)
    TextView xiadanCountTv;
    @BindView(R.id.shoucang_tv)
    TextView shoucangTv;
    @BindView(R.id.dizhi_tv)
    TextView dizhiTv;
    @BindView(R.id.phone_iv)
    ImageView phoneIv;
    @BindView(R.id.position_iv)
    ImageView positionIv;
    @BindView(R.id.shuliang_tv)
    TextView shuliangTv;
    @BindView(R.id.beizhu_tv)
    TextView beizhuTv;
    @BindView(R.id.shangpin_name_tv)
    TextView shangpinNameTv;
    @BindView(R.id.shangpin_shuliang_tv)
    TextView shangpinShuliangTv;
    @BindView(R.id.shangpin_jiage_tv)
    TextView shangpinJiageTv;
    @BindView(R.id.shangpin_liebiao_layout)
    LinearLayout shangpinLiebiaoLayout;
    @BindView(R.id.youhuiquandikou_tv)
    TextView youhuiquandikouTv;
    @BindView(R.id.peisongfei_tv)
    TextView peisongfeiTv;
    @BindView(R.id.zhifu_fangshi_tv)
    TextView zhifuFangshiTv;
    @BindView(R.id.shiji_zhifu_tv)
    TextView shijiZhifuTv;

    @Override
    protected void setEvent() {

    }

    @Override
    protected void initView() {
        // Only the title gets text here. The other bound views keep whatever the layout gives
        // them.
        titleTv.setText("订单详情");
    }

    @Override
    public int setContentViewId() {
        // This layout must contain every id listed in @BindView, because each one is looked up as
        // required and a missing id throws.
        return R.layout.activity_order_details;
    }


    @Override
    protected void initData() {

    }

    /**
     * The back arrow closes the screen. The binding debounces repeat taps.
     */
    @OnClick(R.id.left_img)
    public void onViewClicked() {
        finish();
    }
}
