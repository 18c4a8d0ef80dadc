/*
 * Shows a list of OrderResp.DataBean orders in a RecyclerView using item_order_4 rows. A row's
 * tongyi, jujue and phone views report codes 1, 2 and 3 with the row position to an OrderCallback.
 * ButterKnife binds the holder's views once per holder. onBindViewHolder then refills each
 * displayed field from the bean and clears and rebuilds the product rows, since a holder may be
 * reused for a different order. The position icon opens MapActivity carrying the order bean as the
 * "order" extra. setList only replaces the reference, so the caller must notify the adapter
 * afterwards.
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

public class Order4Adapter extends RecyclerView.Adapter<Order4Adapter.ViewHolder> {
    /**
     * Backing data. A null list yields a count of 0; when non-null, each position passed to
     * onBindViewHolder must be a valid index.
     */
    List<OrderResp.DataBean> list;
    Context context;
    /**
     * Optional; every handler that uses it checks it for null first.
     */
    OrderCallback myCallback;

    public void setList(List<OrderResp.DataBean> list) {
        this.list = list;
    }

    public Order4Adapter(Context context, List<OrderResp.DataBean> list, OrderCallback myCallback) {
        this.list = list;
        this.context = context;
        this.myCallback = myCallback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent provides layout params and RecyclerView attaches the
        // row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_4, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        OrderResp.DataBean dataBean = list.get(position);
        String name = dataBean.getAccept_name();
        // A null or empty accept_name shows the fixed label 新用户 instead.
        if (name != null && !name.equals("")) {
            holder.nameTv.setText(name);
        } else {
            holder.nameTv.setText("新用户");
        }
        holder.xiadanCountTv.setText(dataBean.getXiadan_count());
        // The address field, or empty, is followed by " " plus menpai when menpai is non-empty.
        // For example, "B" with menpai "7" gives "B 7", and "B" with no menpai stays "B".
        String address = "";
        if (TextUtils.isEmpty(dataBean.getAddress())) {
            address = "";
        } else {
            address = dataBean.getAddress();
        }
        if (!TextUtils.isEmpty(dataBean.getMenpai())) {
            address = address + " " + dataBean.getMenpai();
        }
        // A missing ps_time leaves only the prefix text.
        holder.qiwangshijianTv.setText("期望送达:" + (TextUtils.isEmpty(dataBean.getPs_time()) ? "" : dataBean.getPs_time()));
        // Only a collection value of exactly 0 shows 未收藏; any other value shows 收藏用户.
        holder.shoucangTv.setText(dataBean.getCollection() == 0 ? "未收藏" : "收藏用户");
        holder.dizhiTv.setText(address);
        String beizhu = dataBean.getRemarks();

        // Visibility is set in both branches so a reused row does not keep the remarks state of
        // its previous order.
        if (TextUtils.isEmpty(beizhu)) {
            holder.beizhuLayout.setVisibility(View.GONE);
        } else {
            holder.beizhuLayout.setVisibility(View.VISIBLE);
            holder.beizhuTv.setText(dataBean.getRemarks());
        }

        // Income follows the ￥ sign exactly as returned, with no formatting.
        holder.yujishouruTv.setText("￥" + dataBean.getIncome());


        List<OrderResp.DataBean.ListBean> listBeans = dataBean.getList();

        // Product rows are cleared and rebuilt, one item_shangpin_list view per ListBean. A null
        // or empty list leaves the layout empty.
        holder.shangpinLiebiaoLayout.removeAllViews();
        if (listBeans != null && listBeans.size() > 0) {
            for (int i = 0; i < listBeans.size(); i++) {
                OrderResp.DataBean.ListBean listBean = listBeans.get(i);
                // Inflated with a null parent; the row is attached to the product layout by
                // addView at the end of the loop body.
                View view = View.inflate(context, R.layout.item_shangpin_list, null);
                TextView shangpinNameTv = view.findViewById(R.id.shangpin_name_tv);
                TextView shangpinJiageTv = view.findViewById(R.id.shangpin_jiage_tv);
                TextView shangpinNumsTv = view.findViewById(R.id.shangpin_shuliang_tv);
                // Empty fields fall back to "", "0" and "X 0" respectively. For example, nums "2"
                // displays "X 2".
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
        // The total shown comes from total_num, independent of how many product rows were added.
        // For example, a total_num of 4 shows 商品(4).
        holder.shuliangTv.setText("商品(" + dataBean.getTotal_num() + ")");

        // Handlers are replaced on every bind so a recycled holder reports its current row, using
        // the position captured at this bind. A tongyi tap sends code 1.
        holder.tongyiTv.setOnClickListener(view -> {
            if (myCallback != null) {
                myCallback.myOnclicks(1, position);
            }
        });
        // A jujue tap sends code 2.
        holder.jujueTv.setOnClickListener(view -> {
            if (myCallback != null) {
                myCallback.myOnclicks(2, position);
            }
        });
        // A phone tap sends code 3, the same code Order3Adapter uses for its phone view.
        holder.phoneIv.setOnClickListener(view -> {
            if (myCallback != null) {
                myCallback.myOnclicks(3, position);
            }
        });
        // Opens the map directly, independent of myCallback.
        holder.positionIv.setOnClickListener(view -> {
            Intent intent = new Intent(context, MapActivity.class);
            // The entire bean travels as the "order" extra, so DataBean must match one of Intent's
            // putExtra overloads.
            intent.putExtra("order", dataBean);
            context.startActivity(intent);
        });
    }


    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than failing.
        return list == null ? 0 : list.size();
    }


    /**
     * Fields are assigned by ButterKnife.bind in the constructor. Each id must be present in
     * item_order_4 with the declared view class, or binding throws.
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
        @BindView(R.id.jujue_tv)
        TextView jujueTv;
        @BindView(R.id.tongyi_tv)
        TextView tongyiTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
