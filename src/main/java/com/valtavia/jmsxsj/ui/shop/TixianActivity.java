/*
 * Handles a withdrawal: it loads the withdrawable balance, collects an amount, a bank card and one
 * of three payout channels, and posts the request. initData fills proInfo and the balance label.
 * The qbtx_tv tap copies that balance into the amount field. Card choice goes through
 * CardListActivity and comes back in onActivityResult under request code 101, where cardInfo is
 * filled. Channel taps set payType and redraw the three selection icons. tiXianCaoZuo reads the
 * amount, cardInfo and payType when tixian_btn is tapped and toasts the server's message.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valtavia.jmsxsj.Constants;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.base.Base2Activity;
import com.valtavia.jmsxsj.bean.ProInfo;
import com.valtavia.jmsxsj.net.HttpUtils;
import com.valtavia.jmsxsj.utils.GlideUtils;
import com.valtavia.jmsxsj.utils.JsonUtils;
import com.valtavia.jmsxsj.utils.T;

import org.json.JSONException;
import org.json.JSONObject;

public class TixianActivity extends Base2Activity {
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.ktxje_tv)
    TextView ktxjeTv;
    @BindView(R.id.tixian_jine_tv)
    EditText tixianJineEt;
    @BindView(R.id.qbtx_tv)
    TextView qbtxTv;
    @BindView(R.id.tixian_btn)
    Button tixianBtn;
    @BindView(R.id.select_yinhangka_layout)
    RelativeLayout selectYinhangkaLayout;
    @BindView(R.id.yinlian_name_tv)
    TextView yinlianNameTv;
    @BindView(R.id.yinlian_right_iv)
    ImageView yinlianRightIv;
    @BindView(R.id.pay_zfb_iv)
    ImageView payZfbIv;

    @BindView(R.id.pay_wx_iv)
    ImageView payWxIv;

    @BindView(R.id.pay_yl_iv)
    ImageView payYlIv;
    /**
     * Stays null until a card is returned from CardListActivity. Until then, tiXianCaoZuo sends an
     * empty bank_card_id.
     */
    private ProInfo cardInfo;

    /**
     * Stays null until a balance reply with code 200 arrives, which is why the qbtx_tv tap checks
     * it.
     */
    ProInfo proInfo;

    @Override
    protected void initView() {
        titleTv.setText("提现");
    }

    @Override
    protected void initData() {
        // The request body is only the default JSON from JsonUtils, and request code 23 identifies
        // the reply in the handler.
        HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "App/Finance/finance_index"
                , JsonUtils.addJson_default(mContext), 23, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 23) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        // Only code 200 sets proInfo and the label. On any other code both stay as
                        // they were, and nothing is shown to the user.
                        if (jsonObject.optInt("code") == 200) {
                            String data = jsonObject.optString("data");
                            proInfo = new Gson().fromJson(data, ProInfo.class);
                            ktxjeTv.setText("可提现金额: " + proInfo.getBalance());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void setEvent() {
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_tixian;
    }

    /**
     * Selected channel: 0 means none, 1 means pay_zfb, 2 means pay_wx and 3 means pay_yl or
     * pay_yhk. The value is sent as pay_type.
     */
    private int payType = 0;

    @OnClick({R.id.qbtx_tv, R.id.select_yinhangka_layout, R.id.tixian_btn
            , R.id.left_img, R.id.pay_zfb_iv, R.id.pay_wx_iv, R.id.pay_yl_iv
            , R.id.pay_zfb_tv, R.id.pay_wx_tv, R.id.pay_yhk_tv, R.id.yinlian_name_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
            case R.id.qbtx_tv:
                // 余额尚未加载时不填充
                if (proInfo != null) {
                    tixianJineEt.setText(proInfo.getBalance());
                }
                break;
            case R.id.select_yinhangka_layout:
                // Request code 101 is what onActivityResult matches to read the chosen card.
                startActivityForResult(new Intent(mContext, CardListActivity.class), 101);
                break;
            case R.id.yinlian_name_tv:
                startActivityForResult(new Intent(mContext, CardListActivity.class), 101);
                break;
            // The icon and its label share a case, so a tap on either one selects the same
            // channel.
            case R.id.pay_yl_iv:
            case R.id.pay_yhk_tv:
                payType = 3;
                showPayType();
                break;
            case R.id.pay_wx_iv:
            case R.id.pay_wx_tv:
                payType = 2;
                showPayType();
                break;
            case R.id.pay_zfb_iv:
            case R.id.pay_zfb_tv:
                payType = 1;
                showPayType();
                break;
            case R.id.tixian_btn:
                tiXianCaoZuo();
                break;
        }
    }


    /**
     * Builds the request from the default JSON and adds the amount as the raw text of the field,
     * the card id and payType. If building the JSON throws, no request is sent.
     */
    private void tiXianCaoZuo() {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(JsonUtils.addJson_default(mContext));
            jsonObject.put("money", tixianJineEt.getText().toString());
            // An empty string stands in for the card id when none has been chosen.
            jsonObject.put("bank_card_id", cardInfo == null ? "" : cardInfo.getId());
            jsonObject.put("pay_type", payType);
            HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "App/Finance/withdrawal"
                    , jsonObject.toString(), 56, new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // Request code 56 marks the withdrawal reply. Any message the server returns
                    // is toasted, whether the withdrawal succeeded or failed.
                    if (msg.what == 56) {
                        try {
                            T.s(new JSONObject(msg.obj.toString()).optString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更改支付方式
     */
    public void showPayType() {
        // Each case from 1 to 3 marks exactly one icon with select_yes and the other two with
        // select_no. Case 0 clears all three, and any other value leaves the icons unchanged.
        switch (payType) {
            case 0:
                GlideUtils.getInstance().show(mContext, R.mipmap.select_no, R.mipmap.select_no, payZfbIv);
                GlideUtils.getInstance().show(mContext, R.mipmap.select_no, R.mipmap.select_no, payWxIv);
                GlideUtils.getInstance().show(mContext, R.mipmap.select_no, R.mipmap.select_no, payYlIv);
                break;
            case 1:
                GlideUtils.getInstance().show(mContext, R.mipmap.select_yes, R.mipmap.select_yes, payZfbIv);
                GlideUtils.getInstance().show(mContext, R.mipmap.select_no, R.mipmap.select_no, payWxIv);
                GlideUtils.getInstance().show(mContext, R.mipmap.select_no, R.mipmap.select_no, payYlIv);
                break;
            case 2:
                GlideUtils.getInstance().show(mContext, R.mipmap.select_no, R.mipmap.select_no, payZfbIv);
                GlideUtils.getInstance().show(mContext, R.mipmap.select_yes, R.mipmap.select_yes, payWxIv);
                GlideUtils.getInstance().show(mContext, R.mipmap.select_no, R.mipmap.select_no, payYlIv);
                break;
            case 3:
                GlideUtils.getInstance().show(mContext, R.mipmap.select_no, R.mipmap.select_no, payZfbIv);
                GlideUtils.getInstance().show(mContext, R.mipmap.select_no, R.mipmap.select_no, payWxIv);
                GlideUtils.getInstance().show(mContext, R.mipmap.select_yes, R.mipmap.select_yes, payYlIv);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 is handled, and it acts only when the result is RESULT_OK.
        switch (requestCode) {
            case 101:
                // 选择银行卡
                if (resultCode == RESULT_OK) {
                    // The card comes back as a Parcelable extra under the key "card".
                    cardInfo = data.getParcelableExtra("card");
                    String cardNumber = cardInfo.getBank_card();
                    // Keeps the last four characters. For a 16-character number this is
                    // substring(12, 16), so the label reads "Title ( wxyz )", where wxyz are those
                    // four characters.
                    String lastFour = cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
                    yinlianNameTv.setText(cardInfo.getTitle() + " ( " + lastFour + " )");
                }
                break;
        }
    }
}
