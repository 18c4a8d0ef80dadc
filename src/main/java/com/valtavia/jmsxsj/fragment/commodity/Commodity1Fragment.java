/*
 * Shows one shop's goods page by page and switches them between the two states in the class
 * comment, for one row or for every selected row. getAllData sends the shop id, the chosen "type"
 * filter, head_map 0, the page and a limit of 20. Its reply is kept in shangPinResp and passed to
 * showData, which fills the adapter. The page field is shared state: refresh, event 101, filter
 * changes and successful batches reset it to 1, the scroll listener raises it, a failed load
 * lowers it, and showData reads it to choose between replacing and appending rows.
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
 * type =1 上架
 * type =2 下架
 */
public class Commodity1Fragment extends BaseFragment implements SendDataFragmentListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Rows are read and written through the adapter's own list (adapter.list, getList, setList),
     * not through the list field below.
     */
    Commodity1Adapter adapter;
    /**
     * Handed to the adapter when it is built. onTypeClick clears this list, while loads work on
     * the adapter's list.
     */
    List<SpDataBean> list = new ArrayList<>();
    List<ShangPinResp.DataBeanX.ClassifyBean> typeList = new ArrayList<>();
    /**
     * Last reply body, written by getAllData's callback and read right after by showData.
     */
    ShangPinResp shangPinResp;

    /**
     * Read from shared preferences in initView, then sent with every load and every status change.
     */
    String shop_id = "";
    /**
     * 1-based page number. Each request asks for this page with a limit of 20 rows.
     */
    int page = 1;
    /**
     * Null until onTypeClick sets it. org.json's put with a null value stores no mapping, so loads
     * made before that send no "type" key.
     */
    String classifyId;


    @Override
    protected void initView() {
        try {
            EventBus.getDefault().register(this);

        } catch (Exception e) {
            e.fillInStackTrace();
        }

        // Must be read before any request goes out, since getAllData and batchsx both send it.
        shop_id = SharedUtil.getString(mContext, "shop_id");
        list = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // myCallback is a field initialiser, so it already exists when initView runs and the
        // adapter never gets null.
        adapter = new Commodity1Adapter(mContext, list, myCallback);
        recyclerView.setAdapter(adapter);

        swipeRefresh.setOnRefreshListener(() -> {
            // Reset page and clear the rows before the request.
            page = 1;
            adapter.list.clear();
            getAllData();
        });

        //滑到底部
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Direction 1 means downward. The result is false at the bottom, and also when the
                // rows are too few to fill the view.
                boolean canScrollDown = recyclerView.canScrollVertically(1);
                Log.i("result", "recyclerView-------" + canScrollDown);
                // Runs once a scroll comes to rest where the list cannot move further down. Each
                // run advances page and requests that page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !canScrollDown) {
                    page++;
                    getAllData();
                }
            }
        });


    }


    /**
     * 接收event消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        L.i("收到event消息1=--------" + event);
        if (event.getType() == 101) {
            // Reloads from the first page, whose reply replaces the rows shown.
            page = 1;
            getAllData();
        }
    }


    /**
     * Posts the filter and paging values as a JSON body, then hands a successful reply to
     * showData. Each call raises a dialog that both callbacks close, so calls from refresh, scroll
     * and events each show one.
     */
    private void getAllData() {

        showDialog();
        JSONObject json = new JSONObject();
        try {
            json.put("shop_information_id", shop_id);
            json.put("type", classifyId);
            json.put("head_map", 0);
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
                        // Stops the refresh spinner whatever the reply holds, so a pull-to-refresh
                        // never stays spinning.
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
                        // The page that did not come is asked for again by the next scroll.
                        if (page > 1) page--;
                    }
                });

    }

    //-1 来自多选开启
    // -2 来自多选隐藏
    @Override
    public void onTypeClick(int showMore, String type) {
        L.i("111111showMore=--------" + showMore + " ----shopId=" + type);
        // type becomes the "type" filter for every later request, including the reload right below,
        // which starts again from the first page.
        classifyId = type;
        page = 1;
        // -1 and -2 switch the adapter's select mode, and both clear the held rows. Any other
        // value only changes the filter. Every call then reloads.
        if (showMore == -1) {
            L.i("收到-1，多选开启，下架显示");
            if (list != null)
                list.clear();
            if (adapter != null) {
                adapter.setSelectMode(-1);
                adapter.notifyDataSetChanged();
            }
        } else if (showMore == -2) {
            L.i("收到-2，多选关闭，下架隐藏");
            if (list != null) {
                list.clear();
            }
            if (adapter != null) {
                adapter.setSelectMode(-2);
                adapter.notifyDataSetChanged();
            }
        }
        getAllData();
    }


    /**
     * Only a body code of 200 with non-null data and list changes the rows. For example, a reply
     * for page 3 with 20 items adds them after the 40 already shown.
     */
    private void showData() {
        if (shangPinResp.getCode() == 200) {
            if (shangPinResp.getData() != null) {
                List<SpDataBean> list = shangPinResp.getData().getList();
                if (list != null) {
                    // The first page replaces the rows shown; addList appends each later page
                    // after them.
                    if (page == 1) adapter.list.clear();
                    adapter.addList(list);
                    adapter.notifyDataSetChanged();
                }

            }
        } else {
            // Any other body code only shows a toast and keeps the current rows.
            T.s("无更多数据");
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

    /**
     * The adapter reports a row action with the state to store and the row's position. Only that
     * row's id is sent, so a success updates that one row in place.
     */
    Commodity1Adapter.MyCallback1 myCallback = new Commodity1Adapter.MyCallback1() {

        @Override
        public void myOnclicks(int type, View view, int position) {
            String id = adapter.getList().get(position).getId();

            batchsx(id, type, position);
        }
    };


    @Override
    public void shangjia() {
        // Joins the ids of selected rows with commas. For example, rows a, b and c with b and c
        // selected give "b,c". With nothing selected ids stays empty, and batchsx then sends
        // nothing.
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
     * Sends one status change for the comma-separated ids. type is the value stored for the rows:
     * 1 上架, 2 下架. A position of -1 marks a batch from shangjia or xiajia and reloads the list from
     * its first page. Any other position updates only that row in place. Empty ids sends nothing
     * and shows no dialog.
     */
    public void batchsx(String ids, int type, int position) {
        // ids must not be null, because equals is called on it.
        if (!ids.equals("")) {
            showDialog();
            // JsonUtils builds the body from the ids, shop_id and the state as a string.
            retrofitRequestInterface.batchsx(RequestBodyUtil.getBody(JsonUtils.addJson_batchsx(ids, shop_id, String.valueOf(type))))
                    .enqueue(new Callback<BaseResp>() {
                        @Override
                        public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                            closeDialog();
                            if (response.isSuccessful() && response.code() == 200) {
                                BaseResp resp = response.body();
                                if (resp.getCode() == 200) {
                                    T.s(mContext, "成功");
                                    if (position == -1) {
                                        L.i("重新请求数据");
                                        // Starts again from page 1, so the reload's reply replaces
                                        // every row rather than adding to them.
                                        page = 1;
                                        getAllData();
                                    } else {
                                        L.e("修改单条数据");
                                        List<SpDataBean> data = adapter.getList();
                                        // The row stays in the list with its new state. For
                                        // example, is_sj becomes "2" after a 下架 click.
                                        data.get(position).setIs_sj(String.valueOf(type));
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

}
