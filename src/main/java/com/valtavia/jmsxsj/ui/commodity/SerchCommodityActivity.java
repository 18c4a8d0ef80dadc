/*
 * Runs a keyword search inside the current shop and lists the results; row callbacks change shelf
 * state, open the edit page or toggle selection. The shop id is read once in initView. The keyword
 * is read and trimmed on each search and kept, so a successful shelf change can rerun the same
 * query. Each request shows the loading dialog and closes it in every callback branch, and search
 * results replace the adapter's list wholesale rather than being appended.
 */
package com.valtavia.jmsxsj.ui.commodity;

import android.content.Intent;
import android.text.TextUtils;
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
import com.valtavia.jmsxsj.entity.BaseResp;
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
 * 搜索商品: searches the shop's commodities by keyword. With the extra "showtype" "bianji" each row
 * shows the edit and shelf buttons; any other showtype turns the rows into a selection list.
 */
public class SerchCommodityActivity extends Base2Activity {
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.serch_et)
    EditText serchEt;
    @BindView(R.id.serch_tv)
    TextView serchTv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    SerchCommodityAdapter adapter;
    /**
     * Replaced by the server's list on each successful search; the adapter is handed the new
     * reference each time.
     */
    List<ShopSerchResp.DataBean> list = new ArrayList<>();
    String shop_id = "";
    /**
     * The keyword of the last search, searched again after a shelf change.
     */
    String keyword = "";

    @Override
    public int setContentViewId() {
        return R.layout.activity_serch_commodity;
    }

    @Override
    protected void initView() {
        // Read once when the page opens and used for both the search and the shelf change.
        shop_id = SharedUtil.getString(mContext, "shop_id");
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // myCallback is a field initialiser declared further down, but it runs during
        // construction, before initView, so it is already set here.
        adapter = new SerchCommodityAdapter(mContext, list, myCallback);
        // -2 shows edit and shelf buttons on every row; -1 shows the select icon instead.
        if ("bianji".equals(getIntent().getStringExtra("showtype"))) {
            adapter.setSelectMode(-2);
        } else {
            adapter.setSelectMode(-1);
        }
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {

    }

    @OnClick({R.id.left_img, R.id.serch_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                // Closes with finish() directly.
                finish();
                break;
            case R.id.serch_tv:
                serch();
                break;
        }
    }

    private void serch() {
        keyword = serchEt.getText().toString().trim();
        // An empty or whitespace-only keyword sends no request.
        if (TextUtils.isEmpty(keyword)) {
            T.s(mContext, "请输入商品名称");
            return;
        }
        getSerchData();
    }

    //店铺内搜索商品
    private void getSerchData() {
        showDialog();
        retrofitRequestInterface.shop_search(RequestBodyUtil.getBody(JsonUtils.addJson_shop_Serch(shop_id, keyword)))
                .enqueue(new Callback<ShopSerchResp>() {
                    @Override
                    public void onResponse(Call<ShopSerchResp> call, Response<ShopSerchResp> response) {
                        closeDialog();
                        if (response.isSuccessful() && response.code() == 200) {
                            ShopSerchResp resp = response.body();
                            // A null body returns quietly, leaving the old results on screen.
                            if (resp == null) {
                                return;
                            }
                            if (resp.getCode() == 200 && resp.getData() != null) {
                                // resp.getData() becomes the list; an empty list still goes to the
                                // adapter and clears the rows.
                                list = resp.getData();
                                if (list.isEmpty()) {
                                    T.s(mContext, "没有找到相关商品");
                                }
                            } else {
                                // A server-side error clears the rows and shows the server
                                // message, or a not-found message when that message is empty.
                                list = new ArrayList<>();
                                T.s(mContext, TextUtils.isEmpty(resp.getMsg()) ? "没有找到相关商品" : resp.getMsg());
                            }
                            // The adapter must get the new list before notifyDataSetChanged, since
                            // list was reassigned rather than changed in place.
                            adapter.setList(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            T.s(mContext, "搜索失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<ShopSerchResp> call, Throwable t) {
                        closeDialog();
                        T.error(mContext);
                    }
                });
    }

    /**
     * 1 and 2 come from the shelf button, 3 from edit, 4 from a row tap in selection mode.
     */
    SerchCommodityAdapter.MyCallback myCallback = new SerchCommodityAdapter.MyCallback() {
        @Override
        public void myOnclicks(int type, View view, int position) {
            // The bean comes from the adapter's current list, so position must refer to that list.
            ShopSerchResp.DataBean bean = adapter.getList().get(position);
            switch (type) {
                case 1:
                case 2:
                    // The adapter sends 1 for a commodity on the shelf; batchsx takes 1 上架 and
                    // 2 下架, so a commodity on the shelf ("1") is taken off and any other is put on.
                    batchsx(bean.getId(), "1".equals(bean.getIs_sj()) ? 2 : 1);
                    break;
                case 3:
                    Intent intent = new Intent(mContext, AddOrEditCommodity.class);
                    intent.putExtra("id", bean.getId());
                    // The edit page receives the commodity id and type 2.
                    intent.putExtra("type", 2);
                    startActivity(intent);
                    break;
                case 4:
                    // Selection only flips the flag on the bean and redraws; nothing is sent to
                    // the server.
                    bean.setSelect(!bean.isSelect());
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Puts the commodity on the shelf (type 1) or takes it off (type 2), then searches again so the
     * row shows its new state.
     */
    private void batchsx(String id, int type) {
        showDialog();
        // type is sent as a string, "1" or "2".
        retrofitRequestInterface.batchsx(RequestBodyUtil.getBody(JsonUtils.addJson_batchsx(id, shop_id, String.valueOf(type))))
                .enqueue(new Callback<BaseResp>() {
                    @Override
                    public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                        closeDialog();
                        if (response.isSuccessful() && response.code() == 200) {
                            BaseResp resp = response.body();
                            if (resp == null) {
                                return;
                            }
                            if (resp.getCode() == 200) {
                                T.s(mContext, "成功");
                                // The refresh reuses keyword as it was last searched, not the text
                                // now in the search box.
                                getSerchData();
                            } else {
                                // The server message is shown and the rows keep their old shelf
                                // state.
                                T.s(mContext, resp.getMsg());
                            }
                        } else {
                            // An HTTP failure shows a generic message and leaves the rows
                            // unchanged.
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
