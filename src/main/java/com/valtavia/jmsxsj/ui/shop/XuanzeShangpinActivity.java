/*
 * Lists the shop's commodities so the user can pick one, and returns the pick to the screen that
 * started it. initView hands the data list to the adapter, so each search refills that same list
 * and then notifies the adapter. initData searches with an empty keyword, and the search button
 * searches again with the typed text. The adapter reports row taps through myCallback, which sends
 * back result 21 and closes the screen.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.adapter.SerchCommodityAdapter;
import com.valtavia.jmsxsj.base.Base2Activity;
import com.valtavia.jmsxsj.entity.ShopSerchResp;
import com.valtavia.jmsxsj.utils.JsonUtils;
import com.valtavia.jmsxsj.utils.RequestBodyUtil;
import com.valtavia.jmsxsj.utils.SharedUtil;
import com.valtavia.jmsxsj.utils.T;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 选择商品: lists the shop's commodities (all of them, or those matching the typed keyword). A
 * row tap returns result 21 with the commodity's "id" and "name", as ZhekoushangpinActivity reads.
 */
public class XuanzeShangpinActivity extends Base2Activity {
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.serch_et)
    EditText serchEt;
    @BindView(R.id.serch_tv)
    TextView serchTv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * The adapter shares this list, so it is refilled in place and never replaced; a new list
     * object would leave the adapter showing the old one.
     */
    List<ShopSerchResp.DataBean> data = new ArrayList<>();
    SerchCommodityAdapter adapter;

    @Override
    public int setContentViewId() {
        return R.layout.activity_xuanze_shangpin;
    }

    @Override
    protected void initView() {
        titleTv.setText("选择商品");
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // myCallback is set by a field initializer, so it already exists when initView passes it
        // here.
        adapter = new SerchCommodityAdapter(mContext, data, myCallback);
        // Any value other than -2 puts the rows in selection mode: a row tap reports code 4.
        adapter.setSelectMode(1);
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getNetData("");
    }

    @Override
    protected void setEvent() {

    }

    SerchCommodityAdapter.MyCallback myCallback = new SerchCommodityAdapter.MyCallback() {
        @Override
        public void myOnclicks(int type, View view, int position) {
            // Only code 4, the selection-mode tap, is handled. position indexes data directly, and
            // this matches the adapter's rows because both use the same list.
            if (type == 4) {
                ShopSerchResp.DataBean bean = data.get(position);
                Intent intent = new Intent();
                intent.putExtra("id", bean.getId());
                intent.putExtra("name", bean.getShopname());
                // The starting screen reads result code 21 in onActivityResult; finish delivers
                // it.
                setResult(21, intent);
                finish();
            }
        }
    };

    private void getNetData(String keyword) {
        showDialog();
        // The search is limited to the shop id stored under "shop_id".
        String json = JsonUtils.addJson_shop_Serch(SharedUtil.getString(mContext, "shop_id"), keyword);
        retrofitRequestInterface.shop_search(RequestBodyUtil.getBody(json)).enqueue(new Callback<ShopSerchResp>() {
            @Override
            public void onResponse(Call<ShopSerchResp> call, Response<ShopSerchResp> response) {
                closeDialog();
                // A non-200 HTTP reply or a null body is dropped with no message. After that, only
                // the body's own code decides between showing rows and showing its msg.
                if (response.isSuccessful() && response.code() == 200) {
                    ShopSerchResp bean = response.body();
                    if (bean == null) {
                        return;
                    }
                    if (bean.getCode() == 200) {
                        // The list is cleared before adding, so a new search replaces the old
                        // results. A null data field leaves the list empty, which leads to the
                        // not-found toast.
                        data.clear();
                        if (bean.getData() != null) {
                            data.addAll(bean.getData());
                        }
                        adapter.notifyDataSetChanged();
                        if (data.isEmpty()) {
                            T.s(mContext, "没有找到商品");
                        }
                    } else {
                        T.s(mContext, bean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ShopSerchResp> call, Throwable t) {
                closeDialog();
                // On a network failure the previous rows stay on screen.
                T.error(mContext);
            }
        });
    }

    @OnClick({R.id.left_img, R.id.serch_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
            case R.id.serch_tv:
                // The text is trimmed, so spaces typed around the keyword are not sent.
                getNetData(serchEt.getText().toString().trim());
                break;
        }
    }
}
