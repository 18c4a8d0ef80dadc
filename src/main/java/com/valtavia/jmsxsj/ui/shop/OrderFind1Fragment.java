/*
 * Shows an order list page in a vertical RecyclerView. initView logs the inherited position, sets
 * a linear layout manager and fills the list with three fixed strings through OrderFindAdapter. It
 * passes a callback that does nothing on clicks. A second path, initSlimAdapter, renders list
 * through an item layout but is not called from initView.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.adapter.OrderFindAdapter;
import com.valtavia.jmsxsj.base.BaseFragment;
import com.valtavia.jmsxsj.callback.MyCallback;
import com.valtavia.jmsxsj.entity.OrderResp;
import com.valtavia.jmsxsj.utils.L;

import java.util.ArrayList;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

/**
 * Order list page. It logs the position inherited from BaseFragment and fills its list from
 * initSampleAdapter.
 */
public class OrderFind1Fragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    SlimAdapter slimAdapter;
    OrderFindAdapter orderFindAdapter;

    List<OrderResp.DataBean> list = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initView() {
        L.e("订单查询=="+position);
        // The layout manager is set before initSampleAdapter so the adapter has one to lay its
        // rows out with.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        initSampleAdapter();
    }

    /**
     * data is a field, so each call to initSampleAdapter appends three more entries. Two calls would show
     * six rows.
     */
    List<String> data = new ArrayList<>();
    public void initSampleAdapter(){
        data.add("aaaa");
        data.add("bbbb");
        data.add("cccc");
        orderFindAdapter = new OrderFindAdapter(mContext,data,myCallback);
        recyclerView.setAdapter(orderFindAdapter);
    }

    public void initSlimAdapter() {
        // Each DataBean in list fills three text views of item_order_find. list starts empty, so
        // updateData shows no rows until entries are added.
        slimAdapter = SlimAdapter.create()
                .register(R.layout.item_order_find, new SlimInjector<OrderResp.DataBean>() {
                    @Override
                    public void onInject(OrderResp.DataBean data, IViewInjector injector) {
                        L.e("onInject====================="+data.toString());
                        injector.text(R.id.qiwangshijian_tv, "期望" + data.getPs_time() + "送达")
                                .text(R.id.xiadan_count_tv, "第" + data.getXiadan_count() + "次下单")
                                .text(R.id.name_tv, "李(先生)" + data.getUser_name());
                    }
                })
                .attachTo(recyclerView);
        slimAdapter.updateData(list);
    }

    @Override
    protected void initData() {
    }

    /**
     * Static, so it can be called without an instance; it only logs the given time.
     */
    public static void getData(String dateTime){
        L.e("得到时间"+dateTime+"要去请求数据了");
    }

    MyCallback myCallback = new MyCallback() {
        // Handed to OrderFindAdapter; this handler ignores both the view and the position.
        @Override public void myOnclicks(View v, int position) {
        }
    };

    private void getNetData(){
    }
}
