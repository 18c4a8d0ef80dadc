/*
 * Shows one shop's product list, filtered by a type the host sets, and changes whether products
 * are on the shelf, one at a time or in batches. getData posts the shop id, type, page and a limit
 * of 20 to shop_head, and showData puts the returned rows into the adapter. A list reload is
 * triggered by a pull to refresh, by an EventBus event of type 101, by onTypeClick, and by the
 * reply to a batch change. A single-row change only updates that row in place. initView must run
 * before any request, since it sets shop_id and builds the adapter that the replies use.
 */
package com.valtavia.jmsxsj.fragment.commodity;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.adapter.Commodity1Adapter;
import com.valtavia.jmsxsj.base.BaseFragment;
import com.valtavia.jmsxsj.callback.SendDataFragmentListener;
import com.valtavia.jmsxsj.entity.BaseResp;
import com.valtavia.jmsxsj.entity.EventMessage;
import com.valtavia.jmsxsj.entity.ShangPinResp;
import com.valtavia.jmsxsj.entity.SpDataBean;
import com.valtavia.jmsxsj.utils.JsonUtils;
import com.valtavia.jmsxsj.utils.L;
import com.valtavia.jmsxsj.utils.RequestBodyUtil;
import com.valtavia.jmsxsj.utils.SharedUtil;
import com.valtavia.jmsxsj.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements SendDataFragmentListener, so the host can set the type filter and the select mode and
 * start batch shelve or unshelve actions.
 */
public class Commodity3Fragment extends BaseFragment implements SendDataFragmentListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    Commodity1Adapter adapter;
    /**
     * This is the list the adapter is built with; initView replaces it with a fresh list just
     * before building the adapter.
     */
    List<SpDataBean> list = new ArrayList<>();
    List<ShangPinResp.DataBeanX.ClassifyBean> typeList = new ArrayList<>();
    ShangPinResp shangPinResp;
    /**
     * Read once in initView and sent with both the list request and the shelve request; it stays
     * empty until then.
     */
    String shop_id = "";
    /**
     * 商品上下架按钮回调
     */
    Commodity1Adapter.MyCallback1 myCallback = new Commodity1Adapter.MyCallback1() {
        @Override
        public void myOnclicks(int type, View contentView, int position) {
            String pid = adapter.getList().get(position).getId();
            batchsx(pid, type, position);
        }
    };
    /**
     * Sent as "type" in getData; it stays an empty string until onTypeClick first sets it.
     */
    private String type = "";
    /**
     * Sent as "page"; the pull to refresh resets it to 1, and nothing else in this class changes
     * it.
     */
    int page = 1;

    //在主线程中接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        L.e("收到event消息1=" + event);
        // Only events of type 101 reload the list; any other event is logged and ignored.
        if (event.getType() == 101) {
            getData();
        }
    }
    @Override
    protected void initView() {
        // Registration errors are swallowed, so a second initView on the same instance, which
        // EventBus refuses as a duplicate registration, does not crash the page.
        try {
            EventBus.getDefault().register(Commodity3Fragment.this);
        } catch (Exception e) {

        }
        list = new ArrayList<>();
        shop_id = SharedUtil.getString(mContext, "shop_id");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new Commodity1Adapter(mContext, list, myCallback);
        recyclerView.setAdapter(adapter);
        //绑定下拉刷新监听事件
        swipeRefresh.setOnRefreshListener(() -> {
            page = 1;
            getData();
        });
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onDestroy() {
        // Events reach a page only while it lives: a reply after this would find its views unbound.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onTypeClick(int showmore, String type) {
        L.e("3333showMore=" + showmore + " type=" + type);
        this.type = type;
        // -1 and -2 clear the field list and switch the adapter's select mode; any other value
        // leaves both alone.
        if (showmore == -1) {
            if (list != null) {
                list.clear();
            }
            L.e("收到-1，多选开启，下架显示");
            if (adapter != null) {
                adapter.setSelectMode(-1);
                adapter.notifyDataSetChanged();
            }
        } else if (showmore == -2) {
            if (list != null) {
                list.clear();
            }
            L.e("收到-2，多选关闭，下架隐藏");
            if (adapter != null) {
                adapter.setSelectMode(-2);
                adapter.notifyDataSetChanged();
            }
        }
        // The reload runs for every showmore value, so every type change refetches.
        getData();

    }

    @Override
    public void shangjia() {
        // Selected ids are sent with flag 1 and position -1, so a successful reply reloads the
        // whole list. If nothing is selected, spids stays empty and batchsx sends nothing.
        String spids = "";
        // Selected ids are joined with commas, e.g. selected ids 5 and 9 give "5,9".
        List<SpDataBean> list = adapter.getList();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelect()) {
                    if ("".equals(spids)) {
                        spids = list.get(i).getId();
                    } else {
                        spids = spids + "," + list.get(i).getId();
                    }
                }
            }
        }
        batchsx(spids, 1, -1);
    }

    @Override
    public void xiajia() {
        // Same id collection as shangjia, sent with flag 2. With no selection, no request is made.
        String spids = "";
        List<SpDataBean> list = adapter.getList();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelect()) {
                    if ("".equals(spids)) {
                        spids = list.get(i).getId();
                    } else {
                        spids = spids + "," + list.get(i).getId();
                    }
                }
            }
        }
        //2下架
        batchsx(spids, 2, -1);

    }

    /**
     * 批量上下架
     *
     * @param id  商品id，多个逗号连接
     * @param sx  上下架标识 1 上架 2 下架
     * @param pos 位置
     */
    public void batchsx(String id, final int sx, final int pos) {
        // An empty id string means there was no selection: no dialog is shown and no request is
        // sent.
        if (!"".equals(id)) {
            showDialog();
            // The body carries the id list, shop_id, and the flag as a string, e.g. "1" or "2".
            retrofitRequestInterface.batchsx(RequestBodyUtil.getBody(JsonUtils.addJson_batchsx(id, shop_id, sx + ""))).enqueue(new Callback<BaseResp>() {
                @Override
                public void onResponse(@NonNull Call<BaseResp> call, @NonNull Response<BaseResp> response) {
                    closeDialog();
                    // Both a 200 HTTP status and a 200 code in the body are needed before anything
                    // changes; any other body code shows the server's msg.
                    if (response.isSuccessful() && response.code() == 200) {
                        BaseResp baseResp = response.body();
                        if (baseResp.getCode() == 200) {
                            T.s(mContext, "成功");
                            // -1 marks a batch: the list is reloaded. Otherwise only row pos
                            // changes, e.g. pos 3 with sx 2 sets row 3's is_sj to "2", with no
                            // further request.
                            if (pos == -1) {
                                L.e("重新请求数据");
                                getData();

                            } else {
                                L.e("修改单条数据");
                                List<SpDataBean> data = adapter.getList();
                                data.get(pos).setIs_sj(sx + "");
                                adapter.setList(data);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            T.s(mContext, baseResp.getMsg());

                        }

                    } else {
                        T.s(mContext, "失败");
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

    /**
     * 获取商品数据
     */
    private void getData() {
        // The dialog opened here is closed in both the reply and the failure callbacks.
        showDialog();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shop_information_id", shop_id);
            jsonObject.put("type", type);
            jsonObject.put("head_map", 2);
            jsonObject.put("page", page);
            jsonObject.put("limit", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        retrofitRequestInterface.shop_head(RequestBodyUtil.getBody(jsonObject.toString())).enqueue(new Callback<ShangPinResp>() {
            @Override
            public void onResponse(@NonNull Call<ShangPinResp> call, @NonNull Response<ShangPinResp> response) {
                closeDialog();
                // The refresh spinner stops whatever the outcome, so it cannot keep spinning after
                // a failed request.
                swipeRefresh.setRefreshing(false);
                if (response.isSuccessful() && response.code() == 200) {
                    shangPinResp = response.body();
                    Log.i("result", "json转换--------" + new Gson().toJson(shangPinResp));
                    // Non-2xx replies leave the rows already on screen untouched.
                    showData();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ShangPinResp> call, @NonNull Throwable t) {
                closeDialog();
                swipeRefresh.setRefreshing(false);
            }
        });

    }


    /**
     * 初始化数据
     */
    private void showData() {
        // Replaces the adapter's rows with this page's rows; if data or its list is null, the
        // previous rows stay on screen.
        if (shangPinResp.getData() != null) {
            List<SpDataBean> rows = shangPinResp.getData().getList();

            if (rows != null) {
                adapter.setList(rows);
                adapter.notifyDataSetChanged();
            }

        }
    }


}
