/*
 * Shows a paged dish-analysis list fetched from the server and lets the user narrow it with three
 * filter tabs that share one drop-down panel. A tab click sets selectType, and showLayout fills
 * the panel's adapter with that tab's list. Picking an entry in onConditionClick sets type or
 * type_id, resets to page 1 and calls getNetData. getNetData posts page, type_id and type, then
 * either replaces or extends data depending on isRefresh, which pull-to-refresh and load-more set
 * before each request. The category list is loaded in initData by getCommodityType and stays empty
 * until that reply arrives with items.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.appdsn.pullrefreshlayout.PullRefreshLayout;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnChangeLisener;
import com.codbking.widget.OnSureLisener;
import com.valtavia.jmsxsj.Constants;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.adapter.FenXiTiaoJianAdapter;
import com.valtavia.jmsxsj.base.Base2Activity;
import com.valtavia.jmsxsj.entity.CaipinfenxiResp;
import com.valtavia.jmsxsj.entity.CommodityTypeResp;
import com.valtavia.jmsxsj.entity.FenXiTiaoJian;
import com.valtavia.jmsxsj.utils.GlideUtils;
import com.valtavia.jmsxsj.utils.JsonUtils;
import com.valtavia.jmsxsj.utils.L;
import com.valtavia.jmsxsj.utils.RequestBodyUtil;
import com.valtavia.jmsxsj.utils.T;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Describe：菜品分析
 */
public class CaipinFenxiActivity extends Base2Activity {
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.zonghepaixu_tv)
    TextView zonghepaixuTv;
    @BindView(R.id.xiaoliangpaixu_tv)
    TextView xiaoliangpaixuTv;
    @BindView(R.id.pinleixuanze_tv)
    TextView pinleixuanzeTv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    PullRefreshLayout refreshLayout;
    @BindView(R.id.no_data_layout)
    RelativeLayout noDataLayout;
    @BindView(R.id.tiaojian_recyclerview)
    RecyclerView tiaojianRecyclerView;
    @BindView(R.id.tiaojian_layout)
    LinearLayout tiaojianLayout;
    @BindView(R.id.tiaojian_yc_view)
    View tmView;
    /**
     * Renders data into the main list; updateData gives it a list to show, while
     * notifyDataSetChanged redraws after items are appended to the list it already shows.
     */
    SlimAdapter slimAdapter;
    /**
     * Items shown in the main list. A first-page reply replaces this reference with the reply's
     * own list, and later pages are appended to it.
     */
    List<CaipinfenxiResp.DataBean> data = new ArrayList<>();
    /**
     * True when the next reply should replace the list, false when it should be appended; it is
     * set before every getNetData call.
     */
    private boolean isRefresh = true;
    /**
     * 1-based page number sent with each request.
     */
    private int page = 1;
    /**
     * Category filter sent with the request. It is set only from the category tab and reset to 0
     * when a sort is chosen, so a sort and a category are never sent together.
     */
    private int type_id = 0;
    /**
     * Sort id sent with the request: 1 to 4 from the overall tab, 5 or 6 from the sales tab, and 0
     * once a category is chosen.
     */
    private int type = 0;
    /**
     * Which tab opened the panel: 1 = overall sort, 2 = sales sort, 3 = category. It picks the
     * list the panel shows and which tab label onConditionClick updates.
     */
    private int selectType = 1;

    /**
     * The two sort lists are filled in initView; pinLeipaixuList is filled from the server by
     * getCommodityType.
     */
    List<FenXiTiaoJian> zhonghePaixuList = new ArrayList<>();
    List<FenXiTiaoJian> xiaoliangPaixu = new ArrayList<>();
    List<FenXiTiaoJian> pinLeipaixuList = new ArrayList<>();
    /**
     * Called by the panel adapter when an entry is tapped. position indexes the list that
     * showLayout gave the adapter for the same selectType, so the lookup matches what was shown.
     * Example: tapping the second sales entry sets type to 6 and type_id to 0, shows its label on
     * the sales tab and reloads page 1.
     */
    FenXiTiaoJianAdapter.MyClickListener mListener = new FenXiTiaoJianAdapter.MyClickListener() {
        @Override
        public void onConditionClick(String name, int position) {
            tiaojianLayout.setVisibility(View.GONE);
            if (selectType == 3) {//品类
                type_id = pinLeipaixuList.get(position).getId();
                type = 0;
                FenXiTiaoJian fenXiTiaoJian = pinLeipaixuList.get(position);
                pinleixuanzeTv.setText(fenXiTiaoJian.getName());
            } else if (selectType == 1) {//综合
                type = zhonghePaixuList.get(position).getId();
                type_id = 0;
                FenXiTiaoJian fenXiTiaoJian = zhonghePaixuList.get(position);
                zonghepaixuTv.setText(fenXiTiaoJian.getName());

            } else if (selectType == 2) {//销量
                FenXiTiaoJian fenXiTiaoJian = xiaoliangPaixu.get(position);
                xiaoliangpaixuTv.setText(fenXiTiaoJian.getName());
                type = fenXiTiaoJian.getId();
                type_id = 0;
            }
            isRefresh = true;
            page = 1;
            getNetData();
        }
    };
    /**
     * Shared by all three tabs; showLayout swaps its list each time the panel opens.
     */
    FenXiTiaoJianAdapter adapter;

    @Override
    public int setContentViewId() {
        return R.layout.activity_caipin_fenxi;
    }


    @Override
    protected void initView() {

        titleTv.setText("菜品分析");

        // Each entry's id is sent as type when chosen, and its label replaces the tab text.
        zhonghePaixuList.add(new FenXiTiaoJian(1, "价格由高到低"));
        zhonghePaixuList.add(new FenXiTiaoJian(2, "价格由低到高"));
        zhonghePaixuList.add(new FenXiTiaoJian(3, "新鲜度由高到低"));
        zhonghePaixuList.add(new FenXiTiaoJian(4, "新鲜度由低到高"));

        xiaoliangPaixu.add(new FenXiTiaoJian(5, "销量由高到低"));
        xiaoliangPaixu.add(new FenXiTiaoJian(6, "销量由低到高"));


        adapter = new FenXiTiaoJianAdapter(mContext);

        tiaojianRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        tiaojianRecyclerView.setAdapter(adapter);


        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row falls back to a zero text when a field is empty; for example an empty sell
        // shows 月销0, while a sell of 12 shows 月销12.
        slimAdapter = SlimAdapter.create().register(R.layout.item_caipinfenxi, new SlimInjector<CaipinfenxiResp.DataBean>() {
            @Override
            public void onInject(CaipinfenxiResp.DataBean data, IViewInjector injector) {

                injector.text(R.id.name_tv, TextUtils.isEmpty(data.getShopname()) ? "" : data.getShopname())
                        .text(R.id.yuexiaoliang_tv, TextUtils.isEmpty(data.getSell()) ? "月销0" : "月销" + data.getSell())
                        .text(R.id.danjia_tv, TextUtils.isEmpty(data.getMoney()) ? "￥0.00" : "￥" + data.getMoney())

                        .text(R.id.xinxiandu_tv, TextUtils.isEmpty(data.getFreshness()) ? "新鲜度0" : "新鲜度" + data.getFreshness());

                // The image URL is the item's icon path appended to Constants.DEFAULT_URL.
                injector.with(R.id.cpfx_img, view ->
                        GlideUtils.getInstance().show(mContext, Constants.DEFAULT_URL + data.getIcons(), (ImageView) view));


            }
        })
                .attachTo(recyclerview);

        initRefresh();

        rightIv.setOnClickListener(view -> {
            showChooseTime();
        });

    }

    private void showChooseTime() {
        DatePickDialog dialog = new DatePickDialog(this);
        dialog.onChanged(new Date());
        dialog.setOnChangeLisener(new OnChangeLisener() {
            @Override
            public void onChanged(Date date) {


            }
        });
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
            }
        });
        dialog.show();
    }

    /**
     * Turns on pull-to-refresh, load-more and auto load, and sets both pull distances to 100. Both
     * callbacks set isRefresh and page before calling getNetData, which reads them to choose
     * between replacing and appending.
     */
    private void initRefresh() {
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setAutoLoadEnable(true);
        //设置刷新位置
        refreshLayout.setHeaderPosition(2);
        refreshLayout.setFooterPosition(2);
        refreshLayout.setOffsetRadio(2f);
        //设置拉动距离
        refreshLayout.setStartRefreshDistance(100f);
        refreshLayout.setStartLoadMoreDistance(100f);

        refreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullRefreshLayout pullRefreshLayout) {
                isRefresh = true;
                page = 1;
                getNetData();
            }

            @Override
            public void onLoadMore(PullRefreshLayout pullRefreshLayout) {
                isRefresh = false;
                // The page is advanced before the request is made, so the request asks for the
                // next page; a load that brings no items steps it back.
                page++;
                getNetData();
            }
        });
    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void initData() {

        // The category request and the first page request are started together, and neither waits
        // for the other.
        getCommodityType();

        // Runs with the initial state: page 1, no filters and isRefresh true.
        getNetData();
    }


    @OnClick({R.id.left_img, R.id.right_iv, R.id.zonghepaixu_tv, R.id.xiaoliangpaixu_tv, R.id.pinleixuanze_tv})
    public void onViewClicked(View view) {
        // Tab clicks only record which list the panel shows; the request is made later, when an
        // entry is picked.
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
            case R.id.zonghepaixu_tv:
                selectType = 1;
                showLayout();
                break;
            case R.id.xiaoliangpaixu_tv:
                selectType = 2;
                showLayout();
                break;
            case R.id.pinleixuanze_tv:
                selectType = 3;
                showLayout();
                break;

        }
    }

    /**
     * Toggles the panel. If it is already open, any tab click just closes it, even a different
     * tab's, without swapping the list. When it opens, it loads the list for selectType and
     * attaches the listener.
     */
    private void showLayout() {
        if (tiaojianLayout.getVisibility() == View.VISIBLE) {
            tiaojianLayout.setVisibility(View.GONE);
        } else {
            tiaojianLayout.setVisibility(View.VISIBLE);

            if (selectType == 1) {
                adapter.setList(zhonghePaixuList);
            } else if (selectType == 2) {
                adapter.setList(xiaoliangPaixu);
            } else {
                adapter.setList(pinLeipaixuList);
            }
            adapter.setmListener(mListener);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Builds the JSON body from page, type_id and type and posts it. A progress dialog is shown
     * here and closed on every reply and on failure.
     */
    public void getNetData() {
        showDialog();
        String json = JsonUtils.addJson_commodity_analysis(mContext, page, type_id, type);
        retrofitRequestInterface.commodity_analysis(RequestBodyUtil.getBody(json))
                .enqueue(new Callback<CaipinfenxiResp>() {
                    @Override
                    public void onResponse(Call<CaipinfenxiResp> call, Response<CaipinfenxiResp> response) {
                        closeDialog();
                        // Both the HTTP status and the body's own code must be 200 before any
                        // items are used.
                        if (response.isSuccessful() && response.code() == 200) {
                            CaipinfenxiResp body = response.body();
                            if (body != null && body.getCode() == 200) {
                                if (body.getData() != null && body.getData().size() > 0) {
                                    noDataLayout.setVisibility(View.GONE);
                                    if (isRefresh) {
                                        refreshLayout.finishRefresh();
                                        data.clear();
                                        // The adapter is then given the reply's list itself, so
                                        // later pages are appended to that list.
                                        data = body.getData();
                                        slimAdapter.updateData(data);
                                    } else {
                                        data.addAll(body.getData());
                                        slimAdapter.notifyDataSetChanged();
                                        refreshLayout.finishLoadMore(true);
                                    }
                                } else {
                                    // An empty first page clears the list and shows the no-data
                                    // view. An empty later page leaves the shown items in place
                                    // and steps the page back, so the next load asks for it again.
                                    if (isRefresh) {
                                        refreshLayout.finishRefresh();
                                        noDataLayout.setVisibility(View.VISIBLE);
                                        data.clear();
                                        slimAdapter.updateData(data);
                                    } else {
                                        refreshLayout.finishLoadMore(false);
                                        page--;
                                    }
                                }
                            } else {
                                // A body with a non-200 code shows its message and the no-data
                                // view, and ends both refresh and load-more; an empty body shows
                                // no message.
                                if (body != null) T.s(mContext, body.getMsg());
                                noDataLayout.setVisibility(View.VISIBLE);
                                stopLoad();
                            }
                        } else {
                            // A reply without HTTP 200 shows the no-data view and stops loading,
                            // with no message.
                            noDataLayout.setVisibility(View.VISIBLE);
                            stopLoad();
                        }
                    }

                    @Override
                    public void onFailure(Call<CaipinfenxiResp> call, Throwable t) {
                        closeDialog();
                        // A network or parsing failure shows a generic error toast.
                        T.error(mContext);
                        noDataLayout.setVisibility(View.VISIBLE);
                        stopLoad();
                    }
                });
    }

    /**
     * Ends both the refresh and the load-more indicators, because the callers do not track which
     * of the two was started.
     */
    public void stopLoad() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore(false);
        // A failed load-more steps the page back, so the next load asks for it again.
        if (!isRefresh) page--;
    }

    /**
     * 获取商品分类
     */
    private void getCommodityType() {
        // Replaces the category list only when the reply has items; an empty or failed reply keeps
        // the previous list. Each id is parsed with Integer.valueOf, so a non-numeric id throws
        // NumberFormatException inside the callback.
        retrofitRequestInterface.show_commodity_type()
                .enqueue(new Callback<CommodityTypeResp>() {
                    @Override
                    public void onResponse(Call<CommodityTypeResp> call, Response<CommodityTypeResp> response) {
                        if (response.isSuccessful() && response.code() == 200) {
                            CommodityTypeResp body = response.body();
                            if (body != null) {
                                List<CommodityTypeResp.DataBean> data = body.getData();
                                if (data != null && data.size() > 0) {
                                    pinLeipaixuList.clear();
                                    for (int i = 0; i < data.size(); i++) {
                                        pinLeipaixuList.add(new FenXiTiaoJian(Integer.valueOf(data.get(i).getId()), data.get(i).getTitle()));
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CommodityTypeResp> call, Throwable t) {
                        // Failure is only logged, and the category panel keeps whatever list it
                        // had.
                        L.e("获取商品属性失败" + t.toString());
                    }
                });
    }
}
