/*
 * Shows the current shop's profile. It fetches the details for the "shop_id" saved in shared
 * preferences, then fills the name, intro, logo, contact, address, hours and minimum-order views
 * plus two switches. initData starts the request while a progress dialog is shown, and the
 * callback closes that dialog on every response and on failure. A result from another screen under
 * request code 12 can later replace the business-hours text with a start-end range.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtavia.jmsxsj.Constants;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.base.Base2Activity;
import com.valtavia.jmsxsj.entity.ShopInfoResp;
import com.valtavia.jmsxsj.utils.GlideUtils;
import com.valtavia.jmsxsj.utils.JsonUtils;
import com.valtavia.jmsxsj.utils.L;
import com.valtavia.jmsxsj.utils.RequestBodyUtil;
import com.valtavia.jmsxsj.utils.SharedUtil;
import com.valtavia.jmsxsj.view.circle.CircleImageView;
import com.valtavia.jmsxsj.view.hdsc.Inventory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopInfoActivity extends Base2Activity   {


    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.shop_logo_iv)
    CircleImageView shopLogoIv;
    @BindView(R.id.shop_name_tv)
    TextView shopNameTv;
    @BindView(R.id.jianjie_tv)
    TextView jianjieTv;
    @BindView(R.id.lxfs_tv)
    TextView lxfsTv;
    @BindView(R.id.lxfs_right_iv)
    ImageView lxfsRightIv;
    @BindView(R.id.dpdz_tv)
    TextView dpdzTv;
    @BindView(R.id.yysj_tv)
    TextView yysjTv;
    @BindView(R.id.yysj_right_iv)
    ImageView yysjRightIv;
    @BindView(R.id.qdjq_tv)
    TextView qdjqTv;
    @BindView(R.id.jsyd_switch)
    Switch jsydSwitch;
    @BindView(R.id.zdjd_switch)
    Switch zdjdSwitch;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;


    @Override
    public int setContentViewId() {
        return R.layout.activity_shop_info;
    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void initView() {
        titleTv.setText("店铺信息");

    }

    @Override
    protected void initData() {
        getInfo();
    }

    /**
     * 获取店铺信息
     */
    public void getInfo() {
        showDialog();
        retrofitRequestInterface.commodity_detail(
                RequestBodyUtil.getBody(
                        JsonUtils.addJsonCommodity_detail(SharedUtil.getString(this,"shop_id"))

                )
        ).enqueue(new Callback<ShopInfoResp>() {
            @Override
            public void onResponse(Call<ShopInfoResp> call, Response<ShopInfoResp> response) {
                // The dialog closes before any check, so it goes away even when the response is
                // rejected.
                closeDialog();
                // Views are filled only when both the HTTP status and the body's own code are 200;
                // otherwise they keep their layout values and no message is shown.
                if (response.isSuccessful() && response.code() == 200) {
                    ShopInfoResp resp = response.body();
                    if (resp.getCode() == 200) {
                        L.e("====" + resp.getData().toString());
                        // Empty or null text fields are shown as an empty string.
                        shopNameTv.setText(TextUtils.isEmpty(resp.getData().getShop_name()) ? "" : resp.getData().getShop_name());
                        jianjieTv.setText(TextUtils.isEmpty(resp.getData().getShop_introduction()) ? "" : resp.getData().getShop_introduction());
                        // The logo URL is the fixed base URL with the returned relative path
                        // appended.
                        GlideUtils.getInstance().show(mContext, Constants.DEFAULT_URL + resp.getData().getShop_logo_path(), shopLogoIv);
                        lxfsTv.setText(TextUtils.isEmpty(resp.getData().getShop_about()) ? "" : resp.getData().getShop_about());
                        dpdzTv.setText(TextUtils.isEmpty(resp.getData().getShop_address()) ? "" : resp.getData().getShop_address());
                        yysjTv.setText(TextUtils.isEmpty(resp.getData().getBusiness_hours()) ? "" : resp.getData().getBusiness_hours());
                        qdjqTv.setText(TextUtils.isEmpty(resp.getData().getMin_money()) ? "" : resp.getData().getMin_money());

                        // Only the exact string "1" turns a switch on; any other value, null
                        // included, turns it off.
                        if ("1".equals(resp.getData().getIs_reserve())) {
                            jsydSwitch.setChecked(true);
                        } else {
                            jsydSwitch.setChecked(false);
                        }
                        if ("1".equals(resp.getData().getAutomatic_receipt())) {
                            zdjdSwitch.setChecked(true);
                        } else {
                            zdjdSwitch.setChecked(false);
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<ShopInfoResp> call, Throwable t) {
                closeDialog();
            }
        });
    }

    /**
     * Only the back icon has an action, and every other bound id falls to the default branch,
     * which does nothing.
     */
    @OnClick({R.id.left_img, 2131231160, 2131230994, 2131230995, 2131231323, 2131231324, 2131231080, 2131230954,
            2131231329})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * Most recent hours range returned under request code 12; null until that happens.
     */
    Inventory inventory;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.e("requestCode="+requestCode + "    resultCode="+resultCode);
        // Only request code 12 with result code 201 is handled, and it expects a Serializable
        // "inventory" extra; with start and end times of 09:00 and 18:00 the view shows
        // "09:00-18:00".
        if(requestCode==12){
            if(resultCode==201){
                inventory = (Inventory) data.getSerializableExtra("inventory");

                    L.e("inventory=" + inventory.toString());
                    yysjTv.setText(inventory.getStartTime()+"-"+inventory.getEndTime());
            }
        }
    }


}
