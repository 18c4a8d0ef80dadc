/*
 * Lists the shop's orders of type 3 in a refreshable list, with a delete action and a dial action
 * on each row. The list comes from a JSON POST whose reply rows are appended to list after
 * initData or a pull to refresh has emptied it. The adapter reports taps through myCallback, which
 * stores the row index in position. deleteOrder reads the row at that index before sending the
 * delete request, and its success reply removes that row object from list.
 */
package com.valtavia.jmsxsj.fragment.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavia.jmsxsj.Constants;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.adapter.Order3Adapter;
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

public class Order3Fragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;

    Order3Adapter adapter;
    /**
     * Rows on screen, handed to the adapter; emptied before each load and trimmed by a successful
     * delete.
     */
    List<OrderResp.DataBean> list = new ArrayList<>();

    public int position = 0;
    private int page = 1;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_order_list;
    }

    /**
     * Type 1 deletes the tapped order by its order id, type 3 dials its phone, and other types
     * only store the position.
     */
    OrderCallback myCallback = new OrderCallback() {
        @Override
        public void myOnclicks(int type, int position) {
            Order3Fragment.this.position = position;
            if (type == 1) {
                // position is stored first, because deleteOrder keeps the row at that index.
                deleteOrder(list.get(Order3Fragment.this.position).getOrder_id());

            }else if (type == 3) {
                try {
                    // ACTION_DIAL fills the dialer with the number without calling; any exception
                    // ends in a short failure toast.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + list.get(Order3Fragment.this.position).getPhone()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    T.s(mContext, "拨号失败");
                }
            }
        }
    };

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new Order3Adapter(mContext, list, myCallback);
        recyclerView.setAdapter(adapter);

        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.red), getResources().getColor(R.color.blue),
                getResources().getColor(R.color.black), getResources().getColor(R.color.color_52af06));

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getNetData();
            }
        });
    }

    @Override
    protected void initData() {
        // Starts from page 1 with no rows, so a new view does not show rows from an earlier load
        // twice.
        page = 1;
        list.clear();
        getNetData();
    }

    public void getNetData(){
        showDialog();

        JSONObject object = new JSONObject();
        try {
            object.put("uid", SharedUtil.getString(getActivity(), "uid"));
            object.put("shop_information_id", SharedUtil.getString(getActivity(), "shop_id"));
            object.put("type", 3);
            // The request asks for the first 20 rows of order type 3.
            object.put("page", 1);
            object.put("limit", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Handled on the main looper, so views may be changed here; 3344 is the message code
        // checked below.
        HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "App/order/business_order", object.toString(), 3344, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Dialog and spinner stop before the code check, for any message.
                closeDialog();
                swipeRefresh.setRefreshing(false);
                if (msg.what == 3344) {
                    try {
                        // A reply that is not JSON is caught and logged, leaving the rows as they
                        // were.
                        JSONObject obj = new JSONObject(msg.obj.toString());
                        int code = obj.optInt("code");
                        if (code == 200) {
                            String data = obj.optString("data");

                            List<OrderResp.DataBean> dataList = new Gson().fromJson(data, new TypeToken<List<OrderResp.DataBean>>() {
                            }.getType());
                            if (dataList != null && dataList.size() != 0) {
                                // Fetched rows go into list, which the adapter shows.
                                list.addAll(dataList);
                                adapter.notifyDataSetChanged();
                            }

                            // The label shows when no rows remain after this reply, for example
                            // when a refresh cleared the list and the reply had none.
                            if (list != null && list.size() > 0) {
                                noDataTv.setVisibility(View.GONE);
                            } else {
                                noDataTv.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 删除订单
     */
    public void deleteOrder(int order_id) {
        // The request body is built by JsonUtils from the order id as a string. On HTTP 200 with a
        // body code of 200, the deleted order's row is removed. A null body shows no message.
        OrderResp.DataBean row = list.get(position);
        showDialog();
        // The order id becomes a string for JsonUtils, whose JSON is wrapped as the request body;
        // Retrofit runs the call in the background and answers on the main thread.
        retrofitRequestInterface.delete_orders(RequestBodyUtil.getBody(JsonUtils.addJson_change_orders(mContext, order_id + ""))).enqueue(new Callback<BaseResp>() {
            @Override
            public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                closeDialog();
                if (response.isSuccessful() && response.code() == 200) {
                    BaseResp body = response.body();
                    if (body != null) {
                        if (body.getCode() == 200) {
                            T.s("删除成功");
                            // Removes the object read before the request, so the right row goes
                            // even if rows moved meanwhile; if a refresh already dropped it,
                            // remove finds nothing and list stays as it is.
                            list.remove(row);
                            // setList gets the same list, then the notify redraws every row.
                            adapter.setList(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            T.s("删除失败");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResp> call, Throwable t) {
                closeDialog();
                // A failed request closes the dialog and shows T's shared error message.
                T.error(mContext);
            }
        });
    }

}
