/*
 * Shows a finance summary screen that reloads each time it comes to the foreground. onResume calls
 * getNetData, which sends the default JSON body to finance_index through Retrofit and writes four
 * figures from the reply into the bound TextViews. Both callbacks run on the main thread, so they
 * may touch views directly. onViewClicked either closes the screen or opens one of three other
 * screens, and returning from any of them triggers onResume and a fresh fetch.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.base.Base2Activity;
import com.valtavia.jmsxsj.entity.FinanceResp;
import com.valtavia.jmsxsj.utils.JsonUtils;
import com.valtavia.jmsxsj.utils.RequestBodyUtil;
import com.valtavia.jmsxsj.utils.T;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CaiwuActivity extends Base2Activity {
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    /**
     * The four TextViews from here to keyongYueTv are written only by getNetData. Until the first
     * good reply, they show whatever the layout gives them.
     */
    @BindView(R.id.zhongshouru_tv)
    TextView zhongshouruTv;
    @BindView(R.id.jinri_chengjiao_tv)
    TextView jinriChengjiaoTv;
    @BindView(R.id.jinri_shouyi_tv)
    TextView jinriShouyiTv;
    @BindView(R.id.keyong_yue_tv)
    TextView keyongYueTv;
    @BindView(R.id.tixian_tv)
    TextView tixianTv;
    @BindView(R.id.szmx_layout)
    LinearLayout szmxLayout;
    @BindView(R.id.txjl_layout)
    LinearLayout txjlLayout;

    @Override
    public int setContentViewId() {
        return R.layout.activity_caiwu;
    }

    @Override
    protected void initView() {
        titleTv.setText("财务");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData means the figures are refreshed on first display
        // and again after every return from TixianActivity or either detail screen.
        getNetData();
    }

    /**
     * Calls showDialog before enqueueing, and each of the two callbacks calls closeDialog as its
     * first step, so the dialog is closed whatever the outcome.
     */
    public void getNetData() {
        showDialog();
        retrofitRequestInterface.finance_index(RequestBodyUtil.getBody(JsonUtils.addJson_default(mContext)))
                .enqueue(new Callback<FinanceResp>() {
                    @Override
                    public void onResponse(Call<FinanceResp> call, Response<FinanceResp> response) {
                        closeDialog();
                        // Both checks must pass: isSuccessful accepts any 2xx status, and the
                        // extra check narrows that to exactly 200, so a 204 reply changes nothing
                        // on screen.
                        if (response.isSuccessful() && response.code() == 200) {
                            FinanceResp bean = response.body();
                            if (bean != null) {
                                // The body's own code is a separate status from the HTTP one; only
                                // 200 fills the figures.
                                if (bean.getCode() == 200) {
                                    FinanceResp.DataBean data = bean.getData();
                                    if (data != null) {
                                        // TextUtils.isEmpty is true for both null and "", so a
                                        // missing value shows "0.00" while any other string is
                                        // shown exactly as sent, for example "12.5" stays "12.5".
                                        zhongshouruTv.setText(TextUtils.isEmpty(data.getSum_money()) ? "0.00" : data.getSum_money());
                                        jinriShouyiTv.setText(TextUtils.isEmpty(data.getDay_money()) ? "0.00" : data.getDay_money());
                                        // The count falls back to "0" rather than "0.00".
                                        jinriChengjiaoTv.setText(TextUtils.isEmpty(data.getDay_count_order()) ? "0" : data.getDay_count_order());
                                        keyongYueTv.setText(TextUtils.isEmpty(data.getBalance()) ? "0.00" : data.getBalance());
                                    }
                                } else {
                                    // On a non-200 body code, the four TextViews keep whatever
                                    // they showed before.
                                    T.s(mContext, bean.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<FinanceResp> call, Throwable t) {
                        closeDialog();
                        T.error(mContext);
                    }
                });
    }

    /**
     * The ids listed here must match both the cases below and the listeners installed in
     * CaiwuActivity_ViewBinding, or a click reaches no branch.
     */
    @OnClick({R.id.left_img, R.id.tixian_tv, R.id.szmx_layout, R.id.txjl_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
            case R.id.tixian_tv:
                startActivity(new Intent(mContext, TixianActivity.class));
                break;
            case R.id.szmx_layout:
                startActivity(new Intent(mContext,ShouzhiMingxiActivity.class));
                break;
            case R.id.txjl_layout:
                startActivity(new Intent(mContext,TixianMingxiActivity.class));
                break;
        }
    }
}
