/*
 * Shows one shop's goods with head_map 1 and the "type" filter set by onTypeClick, and switches
 * their state for one row or for every selected row. getData always sends page 1 with a limit of
 * 20, because page is only ever set to 1. showData replaces the adapter's rows with each reply's
 * list. After a successful status change, a batch reloads the list, and a single row is removed
 * from it.
 */
package com.valtavia.jmsxsj.fragment.commodity;

import android.util.Log;
import android.view.View;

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

public class Commodity2Fragment extends BaseFragment implements SendDataFragmentListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Rows are read and replaced through the adapter's own list, not through the list field below.
     */
    Commodity1Adapter adapter;
    /**
     * Handed to the adapter when it is built. onTypeClick clears this list.
     */
    List<SpDataBean> list = new ArrayList<>();
    List<ShangPinResp.DataBeanX.ClassifyBean> typeList = new ArrayList<>();
    /**
     * Reply body written by getData's callback and read by showData.
     */
    ShangPinResp shangPinResp;
    /**
     * Read from shared preferences in initView and sent with every load and every status change.
     */
    String shop_id = "";
    /**
     * Starts at 1 and is only ever reset to 1, so each load asks for the first 20 rows.
     */
    int page = 1;
    /**
     * Starts empty, so loads made before onTypeClick send "type" as an empty string.
     */
    private String type = "";


    @Override
    protected void initView() {
        try {
            EventBus.getDefault().register(this);

        } catch (Exception e) {
            e.fillInStackTrace();
        }

        list = new ArrayList<>();

        shop_id = SharedUtil.getString(mContext, "shop_id");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new Commodity1Adapter(mContext, list, myCallback);
        recyclerView.setAdapter(adapter);

        // No clear is needed here, because showData replaces the rows with the reply's list.
        swipeRefresh.setOnRefreshListener(() -> {
            page = 1;
            getData();
        });


    }

    /**
     * 接收event消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        L.e("收到event消息1=" + event);
        // Reloads with the current filter. Since page stays 1, the reply replaces all rows.
        if (event.getType() == 101) {
            getData();
        }
    }

    @Override
    public void onTypeClick(int showMore, String type) {
        L.e("222222showMore=" + showMore + " type=" + type);
        // The second argument is stored as the "type" filter that getData sends.
        this.type = type;
        // -1 and -2 switch the adapter's select mode and clear the held rows. Any other value only
        // changes the filter. Every call then reloads.
        if (showMore == -1) {
            if (list != null)
                list.clear();
            L.e("收到-1，多选开启，下架显示");

            if (adapter != null) {
                adapter.setSelectMode(-1);
                adapter.notifyDataSetChanged();
            }

        } else if (showMore == -2) {

            if (list != null) {
                list.clear();
            }
            L.e("收到-2，多选关闭，下架隐藏");
            if (adapter != null) {
                adapter.setSelectMode(-2);
                adapter.notifyDataSetChanged();
            }
        }
        getData();
    }

    /**
     * The adapter reports a row action with the state to store and the row's position. Only that
     * row's id is sent, and a success removes the row.
     */
    Commodity1Adapter.MyCallback1 myCallback = new Commodity1Adapter.MyCallback1() {
        @Override
        public void myOnclicks(int type, View view, int position) {
            String id = adapter.getList().get(position).getId();

            batchsx(id, type, position);

        }
    };

    /**
     * Joins the ids of selected rows with commas, for example "b,c" when rows b and c are
     * selected, and asks for state 1. With nothing selected the empty string makes batchsx send
     * nothing.
     */
    @Override
    public void shangjia() {
        String ids = "";
        List<SpDataBean> list = adapter.getList();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                boolean isSelect = list.get(i).isSelect();
                if (isSelect) {
                    if ("".equals(ids)) {
                        ids = list.get(i).getId();
                    } else {
                        ids = ids + "," + list.get(i).getId();
                    }
                }
            }
        }
        //上架
        batchsx(ids, 1, -1);
    }

    /**
     * Builds the id list the same way as shangjia, but asks for state 2.
     */
    @Override
    public void xiajia() {
        String ids = "";
        List<SpDataBean> list = adapter.getList();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                boolean isSelect = list.get(i).isSelect();
                if (isSelect) {
                    if ("".equals(ids)) {
                        ids = list.get(i).getId();
                    } else {
                        ids = ids + "," + list.get(i).getId();
                    }
                }
            }
        }
        //下架
        batchsx(ids, 2, -1);

    }

    /**
     * Sends one status change for the comma-separated ids and the state in type. A position of -1,
     * from shangjia or xiajia, reloads the list. Any other position removes that row. Empty ids
     * sends nothing and shows no dialog.
     */
    public void batchsx(String ids, int type, int position) {
        if (!"".equals(ids)) {
            showDialog();
            retrofitRequestInterface.batchsx(RequestBodyUtil.getBody(JsonUtils.addJson_batchsx(ids, shop_id, type + "")))
                    .enqueue(new Callback<BaseResp>() {
                        @Override
                        public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                            closeDialog();
                            if (response.isSuccessful() && response.code() == 200) {
                                BaseResp resp = response.body();
                                if (resp.getCode() == 200) {
                                    T.s(mContext, "成功");
                                    if (position == -1) {
                                        L.e("重新请求数据");
                                        // Reloads with the current filter, and the reply replaces
                                        // every row.
                                        getData();
                                    } else {
                                        L.e("修改单条数据");
                                        List<SpDataBean> data = adapter.getList();
                                        // Removing shifts the later rows up. For example, with 5
                                        // rows and position 2, the rows at 3 and 4 move to 2 and
                                        // 3.
                                        data.remove(position);
                                        adapter.setList(data);
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    T.s(mContext, resp.getMsg());
                                }
                            } else {
                                T.s(mContext, "失败");
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResp> call, Throwable t) {
                            closeDialog();
                            T.error(mContext);
                        }
                    });
        }
    }


    /**
     * Posts shop id, filter, head_map 1, page and limit 20 as a JSON body. A successful reply goes
     * to showData. The dialog opened here is closed by both callbacks.
     */
    private void getData() {

        showDialog();
        JSONObject json = new JSONObject();
        try {
            json.put("shop_information_id", shop_id);
            json.put("type", type);
            json.put("head_map", 1);
            json.put("page", page);
            json.put("limit", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        retrofitRequestInterface.shop_head(RequestBodyUtil.getBody(json.toString()))
                .enqueue(new Callback<ShangPinResp>() {
                    @Override
                    public void onResponse(Call<ShangPinResp> call, Response<ShangPinResp> response) {
                        closeDialog();
                        // Stops the refresh spinner whatever the reply holds.
                        swipeRefresh.setRefreshing(false);
                        // A non-2xx reply leaves shangPinResp and the rows as they were.
                        if (response.isSuccessful() && response.code() == 200) {
                            shangPinResp = response.body();
                            Log.i("result", "json转换--------" + new Gson().toJson(shangPinResp));
                            showData();
                        }
                    }

                    @Override
                    public void onFailure(Call<ShangPinResp> call, Throwable t) {
                        closeDialog();
                        swipeRefresh.setRefreshing(false);
                    }
                });

    }

    /**
     * Replaces all rows with the reply's list whenever data and list are non-null. Unlike a paged
     * append, a reply of 20 items leaves exactly 20 rows. A null list keeps the old rows.
     */
    private void showData() {
        if (shangPinResp.getData() != null) {
            List<SpDataBean> list = shangPinResp.getData().getList();
            if (list != null) {
                adapter.setList(list);
                adapter.notifyDataSetChanged();
            }
        }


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
    protected int setLayoutResourceID() {
        return R.layout.fragment_order_list;
    }

}
