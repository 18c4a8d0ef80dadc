/*
 * Shows a list of orders in a RecyclerView, one item_order_1 row per OrderResp.DataBean.
 * onBindViewHolder copies the order's name, counts, address, remarks and income into the holder's
 * views, rebuilds one child row per product inside shangpinLiebiaoLayout, and wires the row's
 * buttons. Three of those buttons report back through OrderCallback.myOnclicks with a code and the
 * row position. The location icon opens MapActivity directly with the order attached. The list,
 * context and callback are shared by every row, and setList can swap the list.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.callback.OrderCallback;
import com.valtavia.jmsxsj.entity.OrderResp;
import com.valtavia.jmsxsj.ui.MapActivity;

import java.util.List;

public class Order1Adapter extends RecyclerView.Adapter<Order1Adapter.ViewHolder> {
    /**
     * May be null, in which case getItemCount reports no rows, so onBindViewHolder never indexes
     * into it.
     */
    List<OrderResp.DataBean> list;
    /**
     * Used both to inflate layouts and to start MapActivity from the location icon.
     */
    Context context;
    /**
     * May be null; the three callback buttons then do nothing when tapped.
     */
    OrderCallback myCallback;

    /**
     * Only replaces the reference and does not notify the adapter, so the caller decides when the
     * RecyclerView redraws.
     */
    public void setList(List<OrderResp.DataBean> list) {
        this.list = list;
    }

    public Order1Adapter(Context context, List<OrderResp.DataBean> list, OrderCallback myCallback) {
        this.list = list;
        this.context = context;
        this.myCallback = myCallback;
    }

    @Override
    public Order1Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row the RecyclerView's layout
        // params and leaves attaching to RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_1, parent, false));
    }

    @Override
    public void onBindViewHolder(final Order1Adapter.ViewHolder holder, final int position) {
        OrderResp.DataBean bean = list.get(position);

        String acceptName = bean.getAccept_name();
        // A null name and an empty name both fall back to the fixed placeholder text.
        if (acceptName != null && !acceptName.equals("")) {
            holder.nameTv.setText(acceptName);
        } else {
            holder.nameTv.setText("新用户");
        }
        holder.xiadanCountTv.setText(bean.getXiadan_count());
        holder.shuliangTv.setText("商品 ( "+bean.getTotal_num()+" )");

        String address = "";
        // The door entry is appended after a space when present. Address "A Rd" with menpai "12"
        // shows "A Rd 12", an empty address with menpai "12" shows " 12", and two empties show a
        // blank line.
        if (TextUtils.isEmpty(bean.getAddress())) {
            address = "";
        } else {
            address = bean.getAddress();
        }
        if (!TextUtils.isEmpty(bean.getMenpai())) {
            address = address + " " + bean.getMenpai();
        }
        holder.qiwangshijianTv.setText("期望送达:" + bean.getArrive_time());
        // Only 0 selects the first label; any other collection value selects the second.
        holder.shoucangTv.setText(bean.getCollection() == 0 ? "未收藏" : "收藏用户");
        holder.dizhiTv.setText(address);
        // Hiding the whole remarks block keeps a recycled row from showing the previous order's
        // remark, because beizhuTv is only updated when a remark exists.
        if (TextUtils.isEmpty(bean.getRemarks())) {
            holder.beizhuLayout.setVisibility(View.GONE);
        } else {
            holder.beizhuLayout.setVisibility(View.VISIBLE);
            holder.beizhuTv.setText(bean.getRemarks());
        }
        holder.yujishouruTv.setText("￥"+bean.getIncome());
        List<OrderResp.DataBean.ListBean> listBeans = bean.getList();
        // A recycled holder still holds the previous order's rows, so they are cleared before
        // the new rows are added, also when this order has none.
        holder.shangpinLiebiaoLayout.removeAllViews();
        if (listBeans != null && listBeans.size() > 0) {
            // Each product gets its own freshly inflated item_shangpin_list row. A missing name
            // shows blank and a missing price shows 0. Quantity "3" shows as "X3", and a missing
            // quantity shows "X 0".
            for (int i = 0; i < listBeans.size(); i++) {
                OrderResp.DataBean.ListBean listBean = listBeans.get(i);
                View view = View.inflate(context, R.layout.item_shangpin_list, null);
                TextView shangpinNameTv = view.findViewById(R.id.shangpin_name_tv);
                TextView shangpinJiageTv = view.findViewById(R.id.shangpin_jiage_tv);
                TextView shangpinShuliangTv = view.findViewById(R.id.shangpin_shuliang_tv);
                shangpinNameTv.setText(TextUtils.isEmpty(listBean.getShopname()) ? "" : listBean.getShopname());
                shangpinJiageTv.setText(TextUtils.isEmpty(listBean.getMoney()) ? "0" : listBean.getMoney());
                shangpinShuliangTv.setText(TextUtils.isEmpty(listBean.getNums()) ? "X 0" :  "X"+listBean.getNums());
                if (!TextUtils.isEmpty(listBean.getNums())) {
                    try {
                        Integer.valueOf(listBean.getNums()).intValue();
                    } catch (Exception e) {
                        e.fillInStackTrace();
                    }
                }
                holder.shangpinLiebiaoLayout.addView(view);
            }
        }
        // Listeners are replaced on every bind, so each lambda carries this bind's position.
        // jiedanTv sends code 1, judanTv sends 2 and phoneIv sends 3.
        holder.jiedanTv.setOnClickListener(view ->{
            if (myCallback != null) {
                myCallback.myOnclicks(1, position);
            }
        });
        holder.judanTv.setOnClickListener(view ->{
            if (myCallback != null) {
                myCallback.myOnclicks(2, position);
            }
        });
        holder.phoneIv.setOnClickListener(view ->{
            if (myCallback != null) {
                myCallback.myOnclicks(3, position);
            }
        });
        holder.positionIv.setOnClickListener(view ->{
            // The whole bean goes into the intent under the key order, so MapActivity gets it from
            // there rather than from this adapter's list.
            Intent intent = new Intent(context,MapActivity.class);
            intent.putExtra("order",bean);
            context.startActivity(intent);
        });
    }


    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.is_new_order_iv)
        ImageView isNewOrderIv;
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
        @BindView(R.id.judan_tv)
        TextView judanTv;
        @BindView(R.id.jiedan_tv)
        TextView jiedanTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
