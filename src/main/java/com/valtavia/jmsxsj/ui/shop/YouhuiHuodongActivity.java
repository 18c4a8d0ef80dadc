/*
 * Shows a shop's promotions in one pull-to-refresh list and opens an editor for a new one. Data is
 * fetched on start, on each swipe and after an editor returns a save result. The response's
 * full-reduction, coupon and discount lists are merged into the shared data list and handed to a
 * SlimAdapter, which picks a row renderer by item class. The add button opens a bottom sheet that
 * starts one of three editors, all under request code 11, and onActivityResult checks that code
 * before reloading.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valtavia.jmsxsj.Constants;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.base.Base2Activity;
import com.valtavia.jmsxsj.entity.DiscountResp;
import com.valtavia.jmsxsj.net.HttpUtils;
import com.valtavia.jmsxsj.utils.GlideUtils;
import com.valtavia.jmsxsj.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

import org.json.JSONException;
import org.json.JSONObject;

public class YouhuiHuodongActivity extends Base2Activity implements View.OnClickListener {


    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xinzengyouhui_tv)
    TextView xinzengyouhuiTv;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds items of mixed types; showData clears and refills it on every response, so a refresh
     * replaces the rows rather than appending to them.
     */
    List<Object> data = new ArrayList<>();
    SlimAdapter slimAdapter;

    /**
     * Set by showBottomDialog so that onClick can dismiss the sheet that was opened last.
     */
    Dialog dialog;

    @Override
    protected void setEvent() {

    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_youhui_huodong;
    }

    @Override
    protected void initView() {
        titleTv.setText("优惠活动");

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // SlimAdapter chooses the injector whose generic type matches each item's class; all three
        // reuse the same row layout and differ only in their texts and icon.
        slimAdapter = SlimAdapter.create()//
                .register(R.layout.item_youhuihuodong, new SlimInjector<DiscountResp.DataBean.ShopInformationMjBean>() { //满减
                    @Override
                    public void onInject(DiscountResp.DataBean.ShopInformationMjBean data, IViewInjector injector) {
                        // Null or empty fields show as blank text rather than "null".
                        String time = TextUtils.isEmpty(data.getEnd_time()) ? "" : data.getEnd_time();
                        String money = TextUtils.isEmpty(data.getList()) ? "" : data.getList();
                        injector.text(R.id.time_tv, time)
                                .text(R.id.name_tv, money)
                                .with(R.id.head_imageview, view -> {
                                    GlideUtils.getInstance().show(mContext, R.mipmap.ic_hd_manjian, (ImageView) view);
                                });
                    }
                })//
                .register(R.layout.item_youhuihuodong, new SlimInjector<DiscountResp.DataBean.CouponBean>() { //优惠券
                    @Override
                    public void onInject(DiscountResp.DataBean.CouponBean data, IViewInjector injector) {
                        // Missing amounts default to "0", so a coupon with max money "100" and
                        // money "20" reads "满100 减20", and one with both fields empty reads "满0
                        // 减0".
                        String man = TextUtils.isEmpty(data.getMax_money()) ? "0" : data.getMax_money();
                        String jian = TextUtils.isEmpty(data.getMoney()) ? "0" : data.getMoney();
                        String time = TextUtils.isEmpty(data.getEnd_time()) ? "" : data.getEnd_time();
                        injector.text(R.id.time_tv, time)
                                .text(R.id.name_tv, "满" + man + " 减" + jian)
                                .with(R.id.head_imageview, view -> {
                                    GlideUtils.getInstance().show(mContext, R.mipmap.ic_hd_youhuiquan, (ImageView) view);
                                });
                    }
                })//
                .register(R.layout.item_youhuihuodong, new SlimInjector<DiscountResp.DataBean.DiscountBean>() { //折扣
                    @Override
                    public void onInject(DiscountResp.DataBean.DiscountBean data, IViewInjector injector) {
                        // A discount of "8" shows as "8折"; an empty one shows "无折扣" with no
                        // suffix.
                        String zhekou = TextUtils.isEmpty(data.getDiscount()) ? "无折扣" : data.getDiscount() + "折";
                        String time = TextUtils.isEmpty(data.getEndtime()) ? "" : data.getEndtime();
                        injector.text(R.id.time_tv, time)
                                .text(R.id.name_tv, zhekou)
                                .with(R.id.head_imageview, view -> {
                                    GlideUtils.getInstance().show(mContext, R.mipmap.ic_hd_zhekou, (ImageView) view);
                                });
                    }
                })//
                .attachTo(recyclerview);

        // A swipe triggers the same load as startup; the handler in getNetData turns the spinner
        // off.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getNetData();
            }
        });
    }

    @Override
    protected void initData() {
        getNetData();
    }

    /**
     * Posts the default request JSON and receives the reply on a Handler bound to the main looper,
     * so the callback can touch views directly. The 45 passed in is the message code the handler
     * expects back.
     */
    private void getNetData() {
        showDialog();
        String json = JsonUtils.addJson_default(mContext);
        HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "App/coupon/discount_list", json, 45, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The dialog and the refresh spinner are stopped before any checks, so they end
                // whether the reply parses, fails or carries another code.
                closeDialog();
                swipeRefreshLayout.setRefreshing(false);
                // Only what 45 is parsed. A JSON code other than 200 leaves the list as it was
                // with no message, and malformed JSON is only logged.
                if (msg.what == 45) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            // The "data" member is read out as a string and mapped by Gson onto
                            // the three typed lists.
                            DiscountResp.DataBean result = new Gson().fromJson(jsonObject.optString("data"), DiscountResp.DataBean.class);
                            showData(result);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the list in a fixed order: full reductions first, then coupons, then discounts.
     * Null or empty groups are skipped, so a reply with all three empty shows an empty list. For
     * example, two reductions and one coupon give rows 0 and 1 for the reductions and row 2 for
     * the coupon.
     */
    private void showData(DiscountResp.DataBean result) {
        data.clear();
        List<DiscountResp.DataBean.ShopInformationMjBean> shop_information_mj = result.getShop_information_mj();
        if (shop_information_mj != null && shop_information_mj.size() != 0) {
            data.addAll(shop_information_mj);
        }

        if (result.getCoupon() != null && result.getCoupon().size() != 0) {
            data.addAll(result.getCoupon());
        }

        if (result.getDiscount() != null && result.getDiscount().size() != 0) {
            data.addAll(result.getDiscount());
        }

        slimAdapter.updateData(data);
    }

    /**
     * Back finishes the screen; the add text opens the type chooser.
     */
    @OnClick({R.id.left_img, R.id.xinzengyouhui_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
            case R.id.xinzengyouhui_tv:
                showBottomDialog();
                break;
        }
    }

    /**
     * A new dialog is built on each call, and its four items report to this activity's onClick
     * rather than to onViewClicked.
     */
    private void showBottomDialog() {
        dialog = new Dialog(this, R.style.recharge_pay_dialog);
        View view = View.inflate(this, R.layout.popup_choose_youhui, null);
        view.findViewById(R.id.manjianhuodong_tv).setOnClickListener(this);
        view.findViewById(R.id.zhekoushangpin_tv).setOnClickListener(this);
        view.findViewById(R.id.youhuiquan_tv).setOnClickListener(this);
        view.findViewById(R.id.cancel_tv).setOnClickListener(this);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.racharge_dialog_animation);
        // MATCH_PARENT width and WRAP_CONTENT height give a full-width sheet at the bottom.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }


    /**
     * Handles the chooser sheet. Each editor is launched with request code 11, and the sheet is
     * dismissed after launching so it is not showing on return. Cancel only dismisses.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel_tv:
                dialog.dismiss();
                break;
            case R.id.manjianhuodong_tv:
                startActivityForResult(new Intent(mContext,ManjianhuodongActivity.class),11);
                dialog.dismiss();
                break;
            case R.id.zhekoushangpin_tv:
                startActivityForResult(new Intent(mContext,ZhekoushangpinActivity.class),11);
                dialog.dismiss();
                break;
            case R.id.youhuiquan_tv:
                startActivityForResult(new Intent(mContext,YouhuiquanActivity.class),11);
                dialog.dismiss();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads when an editor saved: RESULT_OK from the full reduction, 22 from the coupon and
        // the discount. Backing out keeps the list unchanged.
        if (requestCode==11&&(resultCode==RESULT_OK||resultCode==22)) getNetData();
    }
}
