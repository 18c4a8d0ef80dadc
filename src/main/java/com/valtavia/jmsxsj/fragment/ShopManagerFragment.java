/*
 * Shows a shop's management dashboard: initData starts two independent asynchronous requests, one
 * filling the shop name, business-status label and logo, the other filling today's and yesterday's
 * figures. Clicks on the bound views open the matching screens, post an EventBus message, or open
 * a popup for changing the business status. Picking a popup entry sends its numeric status to the
 * server, and only a reply with code 200 copies the entry's text into yyztTv. The inner adapter
 * offers a second way to set yyztTv, from a list of strings.
 */
package com.valtavia.jmsxsj.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valtavia.jmsxsj.Constants;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.base.BaseFragment;
import com.valtavia.jmsxsj.entity.EventMessage;
import com.valtavia.jmsxsj.entity.ShopInfoResp;
import com.valtavia.jmsxsj.entity.StoreManagementResp;
import com.valtavia.jmsxsj.net.HttpUtils;
import com.valtavia.jmsxsj.ui.shop.CaipinFenxiActivity;
import com.valtavia.jmsxsj.ui.shop.CaiwuActivity;
import com.valtavia.jmsxsj.ui.shop.DianpugonggaoActivity;
import com.valtavia.jmsxsj.ui.shop.EvaluateManagerActivity;
import com.valtavia.jmsxsj.ui.shop.GukeFenxiActivity;
import com.valtavia.jmsxsj.ui.shop.MessageActivity;
import com.valtavia.jmsxsj.ui.shop.OrderFindActivity;
import com.valtavia.jmsxsj.ui.shop.ShopInfoActivity;
import com.valtavia.jmsxsj.ui.shop.YingyeFenxiActivity;
import com.valtavia.jmsxsj.ui.shop.YouhuiHuodongActivity;
import com.valtavia.jmsxsj.utils.GlideUtils;
import com.valtavia.jmsxsj.utils.JsonUtils;
import com.valtavia.jmsxsj.utils.L;
import com.valtavia.jmsxsj.utils.RequestBodyUtil;
import com.valtavia.jmsxsj.utils.SharedUtil;
import com.valtavia.jmsxsj.utils.T;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ShopManagerFragment extends BaseFragment {

    @BindView(R.id.dingdan_layout)
    LinearLayout dingdanLayout;
    @BindView(R.id.shangpin_layout)
    LinearLayout shangpinLayout;
    @BindView(R.id.pingjia_layout)
    LinearLayout pingjiaLayout;
    @BindView(R.id.youhuihuodong_layout)
    LinearLayout youhuihuodongLayout;
    @BindView(R.id.gukefenxi_layout)
    LinearLayout gukefenxiLayout;
    @BindView(R.id.caipinfenxi_layout)
    LinearLayout caipinfenxiLayout;
    @BindView(R.id.dianpugonggao_layout)
    LinearLayout dianpugonggaoLayout;
    @BindView(R.id.shop_manager_msg_count_tv)
    TextView shopManagerMsgCountTv;
    @BindView(R.id.shop_manager_msg_layout)
    RelativeLayout shopManagerMsgLayout;
    @BindView(R.id.chaiwu_layout)
    LinearLayout chaiwuLayout;
    @BindView(R.id.jryye_tv)
    TextView jryyeTv;
    @BindView(R.id.jrdd_tv)
    TextView jrddTv;
    @BindView(R.id.jrkdj_tv)
    TextView jrkdjTv;
    @BindView(R.id.zryye_tv)
    TextView zryyeTv;
    @BindView(R.id.zrdd_tv)
    TextView zrddTv;
    @BindView(R.id.zrkdj_tv)
    TextView zrkdjTv;
    @BindView(R.id.shop_manager_name_tv)
    TextView shopManagerNameTv;
    @BindView(R.id.shop_manager_spinner)
    Spinner shopManagerSpinner;
    @BindView(R.id.more_tv)
    TextView moreTv;
    @BindView(R.id.head_imageview)
    ImageView headImageview;
    @BindView(R.id.shop_manager_look_details_tv)
    TextView shopManagerLookDetailsTv;
    /**
     * The adapter's row clicks dismiss this window when it is showing; showPopWindows works with
     * its own local window instead.
     */
    PopupWindow popupWindow;
    @BindView(R.id.yingyezhuagnt_tv)
    TextView yyztTv;
    /**
     * Released in onDestroyView, and only when an Unbinder has been stored here.
     */
    Unbinder unbinder;

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Both calls are enqueued without waiting, so their replies may arrive in either order;
        // each callback fills its own set of views.
        getInfo();
        getStoreManagement();
    }

    //获取商家信息详情
    public void getInfo() {
        // The shop id saved under "shop_id" in SharedUtil keys this request; changeStoreState
        // sends the same stored value as shop_information_id.
        retrofitRequestInterface.commodity_detail(RequestBodyUtil.getBody(JsonUtils.addJsonCommodity_detail(SharedUtil.getString(getActivity(), "shop_id"))))
                .enqueue(new retrofit2.Callback<ShopInfoResp>() {
                    @Override
                    public void onResponse(Call<ShopInfoResp> call, Response<ShopInfoResp> response) {
                        closeDialog();
                        // Both the HTTP status and the body's own code must be 200 before any view
                        // changes; any other reply leaves the views as they were.
                        if (response.isSuccessful() && (response.code() == 200)) {
                            ShopInfoResp resp = response.body();
                            Log.i("shopdev", "onResponse: " + resp.getData());
                            if (resp.getCode() == 200) {
                                // A null or empty shop name shows as a blank label.
                                shopManagerNameTv.setText(TextUtils.isEmpty(resp.getData().getShop_name()) ? "" : resp.getData().getShop_name());
                                // Only the status strings "1", "2" and "3" set a label; an empty
                                // or any other value leaves yyztTv showing its previous text.
                                if (!TextUtils.isEmpty(resp.getData().getBusiness_status())) {
                                    switch (resp.getData().getBusiness_status()) {
                                        case "1":
                                            yyztTv.setText("营业中");
                                            break;
                                        case "2":
                                            yyztTv.setText("预定中");
                                            break;
                                        case "3":
                                            yyztTv.setText("休息中");
                                            break;
                                    }
                                }
                                // The logo path from the reply is appended directly to
                                // Constants.DEFAULT_URL, with no separator added.
                                GlideUtils.getInstance().show(mContext, Constants.DEFAULT_URL + resp.getData().getShop_logo_path(), headImageview);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ShopInfoResp> call, Throwable t) {
                    }
                });
    }

    //获取店铺管理
    public void getStoreManagement() {
        retrofitRequestInterface.store_management(RequestBodyUtil.getBody(JsonUtils.addJson_default(mContext)))
                .enqueue(new retrofit2.Callback<StoreManagementResp>() {
                    @Override
                    public void onResponse(Call<StoreManagementResp> call, Response<StoreManagementResp> response) {
                        closeDialog();
                        if (response.isSuccessful() && response.code() == 200) {
                            StoreManagementResp resp = response.body();
                            // A non-200 body code skips the figures and only passes the server's
                            // msg to L.i.
                            if (resp.getCode() == 200) {
                                StoreManagementResp.DataBean bean = resp.getData();
                                // A missing data object leaves all six figures untouched.
                                if (null != bean) {
                                    // Today's values show blank when null or empty, while each
                                    // yesterday value gets a fixed prefix and falls back to 0; for
                                    // example yesterday_order "12" shows the prefix then 12, and
                                    // an empty one shows the prefix then 0.
                                    jryyeTv.setText(TextUtils.isEmpty(bean.getDay_turnover()) ? "" : bean.getDay_turnover());
                                    zryyeTv.setText(TextUtils.isEmpty(bean.getYesterday_turnover()) ? "昨日 0" : "昨日 " + bean.getYesterday_turnover());
                                    jrddTv.setText(TextUtils.isEmpty(bean.getDay_order()) ? "" : bean.getDay_order());
                                    zrddTv.setText(TextUtils.isEmpty(bean.getYesterday_order()) ? "昨日 0" : "昨日 " + bean.getYesterday_order());
                                    jrkdjTv.setText(TextUtils.isEmpty(bean.getDay_unit_price()) ? "" : bean.getDay_unit_price());
                                    zrkdjTv.setText(TextUtils.isEmpty(bean.getYesterday_unit_price()) ? "昨日 0" : "昨日 " + bean.getYesterday_unit_price());
                                }

                            } else {
                                L.i("resp.get---msg=" + resp.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<StoreManagementResp> call, Throwable t) {
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Bindings are released after the superclass call, and only when an Unbinder has been
        // stored.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_shopmanager;
    }

    /**
     * One handler serves every listed view; the switch chooses the action by view id, and an id
     * with no case does nothing.
     */
    @OnClick({2131231308, 2131231162, 2131231163, 2131230905, 2131231164, 2131231161, 2131231146, 2131231068,
            2131230810, 2131230858, 2131230788, 2131230903, 2131231311, 2131230855, 2131231013, 2131230953, 2131231344,
            2131230951, 2131231342, 2131230952, 2131231343})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The name label and the details link lead to the same screen, as do the message area
            // and its count label.
            case R.id.shop_manager_name_tv:
            case R.id.shop_manager_look_details_tv:
                startActivity(new Intent(mContext, ShopInfoActivity.class));
                break;
            case R.id.shop_manager_msg_layout:
            case R.id.shop_manager_msg_count_tv:
                startActivity(new Intent(mContext, MessageActivity.class));
                break;
            case R.id.shangpin_layout:
                // Rather than opening a screen, this posts an EventMessage built from 2 and an
                // empty string on the default EventBus, for its registered subscribers to handle.
                EventBus.getDefault().post(new EventMessage(2, ""));
                break;
            case R.id.pingjia_layout://评价管理
                startActivity(new Intent(mContext, EvaluateManagerActivity.class));
                break;
            case R.id.dingdan_layout://订单查询
                startActivity(new Intent(mContext, OrderFindActivity.class));
                break;
            case R.id.chaiwu_layout://财务管理
                startActivity(new Intent(mContext, CaiwuActivity.class));
                break;
            case R.id.dianpugonggao_layout://店铺公告
                startActivity(new Intent(mContext, DianpugonggaoActivity.class));
                break;
            case R.id.caipinfenxi_layout://菜品分析
                startActivity(new Intent(mContext, CaipinFenxiActivity.class));
                break;
            case R.id.gukefenxi_layout://顾客分析
                startActivity(new Intent(mContext, GukeFenxiActivity.class));
                break;
            case R.id.youhuihuodong_layout://优惠活动
                startActivity(new Intent(mContext, YouhuiHuodongActivity.class));
                break;
            case R.id.more_tv://营业分析
                startActivity(new Intent(mContext, YingyeFenxiActivity.class));
                break;
            case R.id.yingyezhuagnt_tv://营业状态
                // The status label opens a popup anchored below itself instead of a new screen.
                showPopWindows(view);
                break;

        }
    }

    private void showPopWindows(View view) {
        // Inflated with no parent because the popup window, not a view group, hosts this layout.
        View convertView = getLayoutInflater().inflate(R.layout.pop_layout,null);
        TextView tvText1 = convertView.findViewById(R.id.tvText1);
        TextView tvText2 = convertView.findViewById(R.id.tvText2);
        TextView tvText3 = convertView.findViewById(R.id.tvText3);
        // Passing true makes the popup focusable; together with outside touch enabled and a
        // background set, a tap outside the popup closes it.
        PopupWindow window = new PopupWindow(convertView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.showAsDropDown(view);
        // Each entry closes the popup first, then sends its status number 1, 2 or 3 along with its
        // own displayed text, which only reaches yyztTv once the server accepts the change.
        tvText1.setOnClickListener((clicked)->{
            window.dismiss();
            try {
                changeStoreState(1,tvText1.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        tvText2.setOnClickListener((clicked)->{
            window.dismiss();
            try {
                changeStoreState(2,tvText2.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        tvText3.setOnClickListener((clicked)->{
            window.dismiss();
            try {
                changeStoreState(3,tvText3.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 1表示营业中
     * 2表示预定中
     * 3表示休息中
     *
     * @param state
     */
    private void changeStoreState(int state,String showText) throws JSONException {
        // The body carries the stored shop id, uid and token plus the new status as the integer
        // type; for example state 2 gives "type":2.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("shop_information_id", SharedUtil.getString(getActivity(), "shop_id"));
        jsonObject.put("uid",SharedUtil.getString(getActivity(),"uid"));
        jsonObject.put("token",SharedUtil.getString(getActivity(),"token"));
        jsonObject.put("type",state);
        // The Handler is bound to the main looper, so handleMessage and the yyztTv update inside
        // it run on the main thread; 567 is passed to postJson and checked against msg.what below.
        HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "/App/usermine/edit_business_status", jsonObject.toString(), 567, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 567) {
                    JSONObject reply = null;
                    try {
                        // The reply is parsed from msg.obj's string form; a non-200 code or
                        // unparsable text leaves the label unchanged.
                        reply = new JSONObject(msg.obj.toString());
                        if (reply.optInt("code")==200) {
                            // showText is the tapped entry's text captured when the click
                            // happened, not read again from the popup.
                            yyztTv.setText(showText);
                            T.s(reply.optString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Shows each string of lists as one row; tapping a row dismisses popupWindow if it is showing
     * and copies that row's string into yyztTv.
     */
    public class BaseAdapter extends RecyclerView.Adapter<BaseAdapter.ViewHolder> {
        Context context;
        ArrayList<String> lists;

        public BaseAdapter(Context mContext, ArrayList<String> lists) {
            this.context = mContext;
            this.lists = lists;
        }

        @Override
        public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Passing viewGroup with attachToRoot false gives the row the RecyclerView's layout
            // params while leaving the attaching to the RecyclerView.
            View view = LayoutInflater.from(context).inflate(R.layout.item_textview, viewGroup, false);
            return new BaseAdapter.ViewHolder(view);
        }


        @Override
        public void onBindViewHolder(BaseAdapter.ViewHolder holder, final int position) {
            holder.textView.setText(lists.get(position));
            // The listener reads lists at the position captured during this bind.
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != popupWindow && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    yyztTv.setText(lists.get(position));
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the RecyclerView shows no rows.
            return lists == null ? 0 : lists.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every position reports the same view type 1, so all rows share one holder layout.
            return 1;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.text_view)
            TextView textView;

            ViewHolder(View view) {
                super(view);
                // ButterKnife.bind fills textView through
                // ShopManagerFragment$BaseAdapter$ViewHolder_ViewBinding, which throws if the row
                // layout lacks a text_view TextView.
                ButterKnife.bind(this, view);
            }
        }
    }
}
