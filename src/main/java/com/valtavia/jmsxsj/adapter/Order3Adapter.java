/*
 * Shows a list of OrderResp.DataBean orders in a RecyclerView, one item_order_3 row per order.
 * Taps on a row's delete and phone views go to an OrderCallback as a numeric code plus the row
 * position. ButterKnife fills the holder's view fields in the ViewHolder constructor. Because
 * holders are reused, onBindViewHolder rewrites each displayed field from the bean and rebuilds
 * the nested product rows on every bind. setList only swaps the list reference, so the caller must
 * notify the adapter before the change appears.
 */
package com.valtavia.jmsxsj.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.callback.OrderCallback;
import com.valtavia.jmsxsj.entity.OrderResp;
import com.valtavia.jmsxsj.ui.MapActivity;

import java.util.List;

public class Order3Adapter extends RecyclerView.Adapter<Order3Adapter.ViewHolder> {
    /**
     * Backing data. When it is null, getItemCount reports 0, so no bind is requested; otherwise
     * each bound position must be a valid index.
     */
    List<OrderResp.DataBean> list;
    Context context;
    /**
     * May be null; every click handler checks it before calling.
     */
    OrderCallback myCallback;

    public void setList(List<OrderResp.DataBean> list) {
        this.list = list;
    }

    public Order3Adapter(Context context, List<OrderResp.DataBean> list, OrderCallback myCallback) {
        this.list = list;
        this.context = context;
        this.myCallback = myCallback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself while the parent
        // still supplies the layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_3, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        OrderResp.DataBean dataBean = list.get(position);
        String name = dataBean.getAccept_name();
        // A null or empty accept_name falls back to the fixed label 新用户.
        if (name != null && !name.equals("")) {
            holder.nameTv.setText(name);
        } else {
            holder.nameTv.setText("新用户");
        }
        holder.xiadanCountTv.setText(dataBean.getXiadan_count());
        // The address is built from the address field, or empty, followed by a space and menpai
        // when menpai is present. For example, address "A" with menpai "12" gives "A 12", and an
        // empty address with menpai "12" gives " 12".
        String address = "";
        if (TextUtils.isEmpty(dataBean.getAddress())) {
            address = "";
        } else {
            address = dataBean.getAddress();
        }
        if (!TextUtils.isEmpty(dataBean.getMenpai())) {
            address = address + " " + dataBean.getMenpai();
        }

        // When ps_time is missing, the prefix is still shown with nothing after it.
        holder.qiwangshijianTv.setText("期望送达:" + (TextUtils.isEmpty(dataBean.getPs_time()) ? "" : dataBean.getPs_time()));
        // Any collection value other than 0, including a negative one, shows 收藏用户.
        holder.shoucangTv.setText(dataBean.getCollection() == 0 ? "未收藏" : "收藏用户");
        holder.dizhiTv.setText(address);
        String beizhu = dataBean.getRemarks();

        // Both branches set visibility because a recycled row may still have the remarks block in
        // the other state from a previous order.
        if (TextUtils.isEmpty(beizhu)) {
            holder.beizhuLayout.setVisibility(View.GONE);
        } else {
            holder.beizhuLayout.setVisibility(View.VISIBLE);
            holder.beizhuTv.setText(dataBean.getRemarks());
        }

        // Income is concatenated after the ￥ sign with no formatting applied.
        holder.yujishouruTv.setText("￥" + dataBean.getIncome());

        List<OrderResp.DataBean.ListBean> listBeans = dataBean.getList();

        // Old product rows are removed before one item_shangpin_list view is added per ListBean. A
        // null or empty list leaves the layout empty.
        holder.shangpinLiebiaoLayout.removeAllViews();
        if (listBeans != null && listBeans.size() > 0) {
            for (int i = 0; i < listBeans.size(); i++) {
                OrderResp.DataBean.ListBean listBean = listBeans.get(i);
                // Each product row is inflated without a parent and then attached by addView at
                // the end of the loop body.
                View view = View.inflate(context, R.layout.item_shangpin_list, null);
                TextView shangpinNameTv = view.findViewById(R.id.shangpin_name_tv);
                TextView shangpinJiageTv = view.findViewById(R.id.shangpin_jiage_tv);
                TextView shangpinNumsTv = view.findViewById(R.id.shangpin_shuliang_tv);
                // An empty name shows "", an empty money shows "0", and an empty nums shows "X 0".
                // For example, nums "3" shows "X 3".
                shangpinNameTv.setText(TextUtils.isEmpty(listBean.getShopname()) ? "" : listBean.getShopname());
                shangpinJiageTv.setText(TextUtils.isEmpty(listBean.getMoney()) ? "0" : listBean.getMoney());
                shangpinNumsTv.setText(TextUtils.isEmpty(listBean.getNums()) ? "X 0" : "X " + listBean.getNums());
                if (!TextUtils.isEmpty(listBean.getNums())) {
                    try {
                        int num = Integer.valueOf(listBean.getNums());
                    } catch (Exception e) {
                        e.fillInStackTrace();
                    }
                }
                holder.shangpinLiebiaoLayout.addView(view);
            }
        }
        // The count comes from total_num, not from the product list size. For example, a total_num
        // of 5 shows 商品(5).
        holder.shuliangTv.setText("商品(" + dataBean.getTotal_num() + ")");


        // Listeners are replaced on every bind so a reused holder reports the row it now shows.
        // The position is the value captured at bind time, and a delete tap reports code 1.
        holder.deleteTv.setOnClickListener(view -> {
            if (myCallback != null) {
                myCallback.myOnclicks(1, position);
            }
        });

        // A phone tap reports code 3. This adapter never sends code 2.
        holder.phoneIv.setOnClickListener(view -> {
            if (myCallback != null) {
                myCallback.myOnclicks(3, position);
            }
        });
        // Unlike the other handlers, this one goes straight to MapActivity without consulting
        // myCallback.
        holder.positionIv.setOnClickListener(view -> {
            Intent intent = new Intent(context, MapActivity.class);
            // The whole order bean travels as the "order" extra, so DataBean must be a type one of
            // Intent's putExtra overloads accepts.
            intent.putExtra("order", dataBean);
            context.startActivity(intent);
        });
    }


    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type, so onCreateViewHolder ignores viewType.
        return 1;
    }


    /**
     * ButterKnife.bind fills these fields in the constructor. Each id must exist in item_order_3
     * with a matching view class, or binding throws.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.qiwangshijian_tv)
        TextView qiwangshijianTv;
        @BindView(R.id.dingdan_status_tv)
        TextView dingdanStatusTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.xiadan_count_tv)
        TextView xiadanCountTv;
        @BindView(R.id.shoucang_tv)
        TextView shoucangTv;
        @BindView(R.id.dizhi_tv)
        TextView dizhiTv;
        @BindView(R.id.phone_iv)
        ImageView phoneIv;
        @BindView(R.id.position_iv)
        ImageView positionIv;
        @BindView(R.id.shuliang_tv)
        TextView shuliangTv;
        @BindView(R.id.beizhu_tv)
        TextView beizhuTv;
        @BindView(R.id.beizhu_layout)
        LinearLayout beizhuLayout;
        @BindView(R.id.shangpin_liebiao_layout)
        LinearLayout shangpinLiebiaoLayout;
        @BindView(R.id.yujishouru_tv)
        TextView yujishouruTv;
        @BindView(R.id.quxiaoyuanyin_tv)
        TextView quxiaoyuanyinTv;
        @BindView(R.id.delete_tv)
        TextView deleteTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
