/*
 * Shows one order passed in through the intent, with a back image that closes the screen.
 * setContentViewId names the layout, initView sets the title text, and initData copies the order's
 * fields into the bound views. Both initView and initData write to bound fields, so binding has to
 * happen before either runs.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.base.Base2Activity;
import com.valtavia.jmsxsj.entity.OrderResp;
import com.valtavia.jmsxsj.utils.TimeUtil;

/**
 * Order details screen. Its views are bound by OrderDetailsActivity_ViewBinding from the layout
 * named in setContentViewId, and show the order handed in as the Serializable extra "order".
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
        titleTv.setText("订单详情");
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_order_details;
    }


    @Override
    protected void initData() {
        // Without an "order" extra the method returns early, and the views keep whatever the
        // layout gave them.
        OrderResp.DataBean order = (OrderResp.DataBean) getIntent().getSerializableExtra("order");
        if (order == null) {
            return;
        }
        // Status codes index this array: 0 to 4 pick a label, and anything else, such as -1 or 7,
        // falls back to "已完成", the same text as code 2.
        String[] statusNames = {"待接单", "进行中", "已完成", "已取消", "售后退款"};
        bianhaoTv.setText("#" + order.getOrder_id());
        zhuangtaiTv.setText(order.getStatus() >= 0 && order.getStatus() < statusNames.length ? statusNames[order.getStatus()] : "已完成");
        // An empty or null accept name shows "匿名用户" instead.
        nameTv.setText(TextUtils.isEmpty(order.getAccept_name()) ? "匿名用户" : order.getAccept_name());
        xiadanCountTv.setText(order.getXiadan_count());
        shoucangTv.setText(order.getCollection() == 0 ? "未收藏" : "收藏用户");
        // getMenpai's value is appended after a space only when non-empty: "A Road" with "3-2"
        // gives "A Road 3-2", and with "" gives just "A Road".
        dizhiTv.setText(TextUtils.isEmpty(order.getMenpai()) ? order.getAddress() : order.getAddress() + " " + order.getMenpai());
        shuliangTv.setText(order.getTotal_num());
        beizhuTv.setText(order.getRemarks());
        // One line per item in each of the three columns.
        StringBuilder names = new StringBuilder();
        StringBuilder nums = new StringBuilder();
        StringBuilder prices = new StringBuilder();
        if (order.getList() != null) {
            for (OrderResp.DataBean.ListBean item : order.getList()) {
                // The separator is chosen once per item from names alone, so all three columns
                // break lines at the same points; items a and b give names "a\nb" and counts
                // "X1\nX2".
                String newline = names.length() > 0 ? "\n" : "";
                names.append(newline).append(item.getShopname());
                nums.append(newline).append("X").append(item.getNums());
                prices.append(newline).append("￥").append(item.getMoney());
            }
        }
        // A null list leaves all three builders empty, so these columns are cleared.
        shangpinNameTv.setText(names);
        shangpinShuliangTv.setText(nums);
        shangpinJiageTv.setText(prices);
        youhuiquandikouTv.setText("-￥" + order.getCoupon_price());
        peisongfeiTv.setText("￥" + order.getSend_price());
        shijiZhifuTv.setText("￥" + order.getPay_price());
        // The stored time is scaled by 1000 before formatting, so a value of 60 is passed on as
        // 60000.
        xiadanShijianTv.setText(TimeUtil.getTimeDateFormat(order.getCreate_time() * 1000));
        dingdanBianhaoTv.setText(order.getOrdernumber());
        peisongShijianTv.setText(order.getPs_time());
    }

    /**
     * Bound as the click on the back image; it only closes this screen.
     */
    @OnClick(R.id.left_img)
    public void onViewClicked() {
        finish();
    }
}
