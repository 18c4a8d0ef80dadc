package com.valtavia.jmsxsj.ui.shop;

/**
 * The shop's system messages: the order notices screen asking msg_center for type 1, with its
 * layout, list and row tap opening MessageDetailsActivity.
 */
public class XitongXiaoxiActivity extends DingdantongzhiActivity {

    @Override
    protected void initView() {
        super.initView();
        titleTv.setText("系统消息");
    }

    @Override
    protected int messageType() {
        return 1;
    }
}
