/*
 * Lists a shop's orders of type 1 from business_order, 20 per page, and lets the user accept,
 * refuse or call about each row. Pull to refresh and initData clear the list and load page 1.
 * Scrolling to the bottom requests the next page, and each reply appends its rows to the same list
 * the adapter shows. The adapter's OrderCallback records the tapped row in position, then either
 * sends a Retrofit accept or refuse request or opens a dial dialog. Accept and refuse remove the
 * captured row on success. The dialog and the permission result look the number up again through
 * position.
 */
package com.valtavia.jmsxsj.fragment.order;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavia.jmsxsj.Constants;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.adapter.Order1Adapter;
import com.valtavia.jmsxsj.base.BaseFragment;
import com.valtavia.jmsxsj.callback.OrderCallback;
import com.valtavia.jmsxsj.entity.BaseResp;
import com.valtavia.jmsxsj.entity.OrderResp;
import com.valtavia.jmsxsj.net.HttpUtils;
import com.valtavia.jmsxsj.utils.JsonUtils;
import com.valtavia.jmsxsj.utils.RequestBodyUtil;
import com.valtavia.jmsxsj.utils.SharedUtil;
import com.valtavia.jmsxsj.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 待接单列表
 */
public class Order1Fragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    private Order1Adapter adapter;
    /**
     * This same list object is handed to the adapter, so every change here is followed by a
     * notifyDataSetChanged call.
     */
    private List<OrderResp.DataBean> list = new ArrayList<>();
    /**
     * The row last acted on from the adapter. The dial dialog and the permission result read it
     * later; accept and refuse keep the row itself, so their replies remove that order.
     */
    public int position = 0;
    /**
     * The page sent to the server: it is 1 after a refresh or initData, and grows by one each time
     * the scroll listener reaches the bottom.
     */
    private int page = 1;

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new Order1Adapter(mContext, list, myCallback);
        recyclerView.setAdapter(adapter);
        //下拉刷新
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.red), getResources().getColor(R.color.blue), getResources().getColor(R.color.black),
                getResources().getColor(R.color.color_52af06));
        // Clearing before the request keeps the reply from being appended to the old rows; the
        // adapter is told at once, as it must not show rows the list no longer holds.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            list.clear();
            adapter.notifyDataSetChanged();
            getNetData();
        });
        //滑到底部: the next page is appended
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the list cannot move further down, e.g.
                // after page 1 is shown, reaching the end requests page 2, and its rows are
                // appended after the first 20.
                if (!recyclerView.canScrollVertically(1)) {
                    page++;
                    getNetData();
                }
            }
        });

    }


    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_order_list;
    }


    @Override
    protected void initData() {
        // Same reset as the refresh: page 1 and an empty list before the first load.
        page = 1;
        list.clear();
        getNetData();
    }

    public void getNetData() {
        showDialog();
        Log.d("TGA", "getNetData: "+SharedUtil.getString(getActivity(), "shop_id"));
        Log.d("TGA", "getNetData: "+page);
        JSONObject jsonObject = new JSONObject();
        try {
            // uid and shop_id are read from SharedUtil on every call. The page goes out as a
            // string, while type and limit go out as numbers.
            jsonObject.put("uid", SharedUtil.getString(getActivity(), "uid"));
            jsonObject.put("shop_information_id", SharedUtil.getString(getActivity(), "shop_id"));
            jsonObject.put("type", 1);
            jsonObject.put("page", page + "");
            jsonObject.put("limit", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        // The handler is bound to the main looper, so handleMessage runs on the main thread, where
        // it may update views. The what code 3344 ties the reply to this request.
        HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "App/order/business_order", json, 3344, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The dialog and the spinner are closed for any message, before the what code is
                // checked.
                closeDialog();
                swipeRefreshLayout.setRefreshing(false);
                if (msg.what == 3344) {
                    swipeRefreshLayout.setRefreshing(false);
                    try {

                        // A reply that is not valid JSON, or has no "msg" key, throws
                        // JSONException into the catch below. In that case the list and the empty
                        // text stay as they were.
                        JSONObject object = new JSONObject(msg.obj.toString());
                        int code = object.optInt("code");
                        Log.d("BaseActivity", "handleMessage: " + object.getString("msg"));
                        if (code == 200) {
                            String data = object.optString("data");
                            Gson gson = new Gson();
                            // "data" is parsed as a JSON array of DataBean through a TypeToken,
                            // since a plain class token cannot carry the list's element type.
                            final List<OrderResp.DataBean> listdata = gson.fromJson(data, new TypeToken<List<OrderResp.DataBean>>() {
                            }.getType());
                            // An empty or missing page appends nothing, so reaching the bottom
                            // past the last page leaves the rows unchanged.
                            if (listdata != null && listdata.size() != 0) {
                                list.addAll(listdata);
                                adapter.notifyDataSetChanged();
                            }
                            // The empty text depends on the whole list after the append, not only
                            // on this page, e.g. an empty page 3 after two full pages keeps it
                            // hidden.
                            if (list != null && list.size() > 0) {
                                noDataTv.setVisibility(View.GONE);
                            } else {
                                noDataTv.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // A non-200 code in the body shows the server's msg and leaves the
                            // list alone.
                            T.s(object.optString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });

    }

    /**
     * Every tap stores the row index first. Type 1 accepts, type 2 refuses, and type 3 opens the
     * dial dialog. Any other type only updates position.
     */
    private OrderCallback myCallback = (type, position) -> {
        this.position = position;
        if (type == 1) {
            Log.i("result", "接单操作--------");
            int id = list.get(this.position).getOrder_id();
            jiedan(id);
        } else if (type == 2) {
            Log.i("result", "拒单操作--------");
            int id = list.get(this.position).getOrder_id();
            judan(id);
        } else if (type == 3) {
            //拨打电话
            showCallPhoneDialog();
        }
    };

    private void showCallPhoneDialog() {
        // The number is read when the dialog is built, and that value is what the dial button
        // uses.
        String phone = list.get(position).getAccept_mobile();
        new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("是否给 " + phone + " 拨打电话？")
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                        // With CALL_PHONE granted, the dialer opens at once. Otherwise the
                        // permission is requested under code 3456, and onRequestPermissionsResult
                        // finishes the dial.
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) ==
                                PackageManager.PERMISSION_GRANTED) {
                            try {
                                // ACTION_DIAL opens the dialer with the number filled in. Starting
                                // the activity is wrapped in a try, so a failure shows a message
                                // instead of crashing.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } catch (Exception e) {
                                T.s(mContext, "拨号失败");
                            }
                        } else {
                            // This is the fragment's own requestPermissions, so the result comes
                            // back to this fragment's onRequestPermissionsResult.
                            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 3456);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {

                    }
                })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 3456 is handled. A denial or an empty grantResults array does nothing.
        if (requestCode == 3456) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    // The number is read again at result time from whatever row now sits at
                    // position.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + list.get(position).getAccept_mobile()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    T.s(mContext, "拨号失败");
                }

            }
        }
    }

    /**
     * 接单
     *
     * @param order_id 订单id
     */
    private void jiedan(int order_id) {
        // The row object is captured before the request. This way the removal on success hits this
        // order even if position changes or the list shifts while the request is running.
        OrderResp.DataBean row = list.get(position);
        showDialog();
        // The body is built from the context and the order id as a string.
        retrofitRequestInterface.receipt(RequestBodyUtil.getBody(JsonUtils.addJson_change_orders(mContext, order_id + "")))
                .enqueue(new Callback<BaseResp>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseResp> call, @NonNull Response<BaseResp> response) {
                        closeDialog();
                        // A non-2xx reply ends here without a message.
                        if (response.isSuccessful() && response.code() == 200) {
                            BaseResp baseResp = response.body();
                            Log.i("result", "result------" + new Gson().toJson(baseResp));
                            if (baseResp != null) {
                                if (baseResp.getCode() == 200) {
                                    T.s("接单成功");
                                    // On success the accepted row is removed, wherever it now
                                    // is. No message is shown if the body is null.
                                    list.remove(row);
                                    adapter.notifyDataSetChanged();

                                } else {
                                    T.s("接单失败,请稍后重试！");

                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseResp> call, @NonNull Throwable t) {
                        closeDialog();
                        T.error(mContext);
                    }
                });
    }

    private void judan(int order_id) {
        // As in jiedan, the row is captured up front so the removal on success targets this order.
        OrderResp.DataBean row = list.get(position);
        showDialog();
        // Same body as accepting, sent to the refusal endpoint.
        retrofitRequestInterface.refusal_of_orders(RequestBodyUtil.getBody(JsonUtils.addJson_change_orders(mContext, order_id + "")))
                .enqueue(new Callback<BaseResp>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseResp> call, @NonNull Response<BaseResp> response) {
                        closeDialog();
                        if (response.isSuccessful() && response.code() == 200) {
                            BaseResp baseResp = response.body();
                            if (baseResp != null) {
                                if (baseResp.getCode() == 200) {
                                    T.s("拒单成功");
                                    // Same removal rule as for accepting: the refused row goes.
                                    list.remove(row);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    T.s("拒单失败");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseResp> call, @NonNull Throwable t) {
                        closeDialog();
                        T.error(mContext);

                    }
                });
    }
}
