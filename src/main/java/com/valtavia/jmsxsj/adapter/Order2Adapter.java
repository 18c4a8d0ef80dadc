/*
 * Lists orders in a RecyclerView using item_order_2 rows, one per OrderResp.DataBean. For each
 * row, onBindViewHolder writes the customer, address, remark, income and product count, and
 * rebuilds the product child rows. It also hooks up four clickable views. songchuTv, dayinTv and
 * phoneIv forward a numeric code and the position to the shared OrderCallback, while positionIv
 * starts MapActivity with the order. All rows share the adapter's list, context and callback, and
 * setList replaces the list.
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

public class Order2Adapter extends RecyclerView.Adapter<Order2Adapter.ViewHolder> {
    /**
     * Allowed to be null; getItemCount then returns 0, so no row is bound and list.get is never
     * reached.
     */
    List<OrderResp.DataBean> list;
    /**
     * Needed for inflating row and product layouts and for launching MapActivity.
     */
    Context context;
    /**
     * When null, taps on the three callback views are ignored.
     */
    OrderCallback myCallback;

    /**
     * Swaps the reference only; nothing here notifies the adapter, so the caller must trigger the
     * refresh.
     */
    public void setList(List<OrderResp.DataBean> list) {
        this.list = list;
    }

    public Order2Adapter(Context context, List<OrderResp.DataBean> list, OrderCallback myCallback) {
        this.list = list;
        this.context = context;
        this.myCallback = myCallback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false sizes the row by the RecyclerView's layout params
        // while letting RecyclerView attach it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_2, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        OrderResp.DataBean bean = list.get(position);

        String acceptName = bean.getAccept_name();
        // Both a null and an empty accept name show the fixed placeholder instead.
        if (acceptName != null && !acceptName.equals("")) {
            holder.nameTv.setText(acceptName);
        } else {
            holder.nameTv.setText("新用户");
        }
        holder.xiadanCountTv.setText(bean.getXiadan_count());
        String address = "";
        // A present menpai is added after one space. "B St" with "7" becomes "B St 7", a missing
        // address with "7" becomes " 7", and neither gives an empty line.
        if (TextUtils.isEmpty(bean.getAddress())) {
            address = "";
        } else {
            address = bean.getAddress();
        }
        if (!TextUtils.isEmpty(bean.getMenpai())) {
            address = address + " " + bean.getMenpai();
        }
        holder.qiwangshijianTv.setText("期望送达:" + bean.getArrive_time());
        // The value 0 picks the first label, and every other value picks the second.
        holder.shoucangTv.setText(bean.getCollection() == 0 ? "未收藏" : "收藏用户");
        holder.dizhiTv.setText(address);
        // The remarks block is hidden as a whole, because beizhuTv keeps the last remark set on a
        // recycled row when the new order has none.
        if (TextUtils.isEmpty(bean.getRemarks())) {
            holder.beizhuLayout.setVisibility(View.GONE);
        } else {
            holder.beizhuLayout.setVisibility(View.VISIBLE);
            holder.beizhuTv.setText(bean.getRemarks());
        }
        holder.yujishouruTv.setText("￥" + bean.getIncome());
        List<OrderResp.DataBean.ListBean> listBeans = bean.getList();
        // Rows from the holder's previous order are removed first, so the new order's rows are
        // not added after them and an order without products shows none.
        holder.shangpinLiebiaoLayout.removeAllViews();
        if (listBeans != null && listBeans.size() > 0) {
            // One new item_shangpin_list row is inflated per product. A blank name stays blank and
            // a blank price shows 0. Quantity "3" shows as "X 3", and a blank quantity as "X 0".
            for (int i = 0; i < listBeans.size(); i++) {
                OrderResp.DataBean.ListBean listBean = listBeans.get(i);
                View view = View.inflate(context, R.layout.item_shangpin_list, null);
                TextView shangpinNameTv = view.findViewById(R.id.shangpin_name_tv);
                TextView shangpinJiageTv = view.findViewById(R.id.shangpin_jiage_tv);
                TextView shangpinShuliangTv = view.findViewById(R.id.shangpin_shuliang_tv);
                shangpinNameTv.setText(TextUtils.isEmpty(listBean.getShopname()) ? "" : listBean.getShopname());
                shangpinJiageTv.setText(TextUtils.isEmpty(listBean.getMoney()) ? "0" : listBean.getMoney());
                shangpinShuliangTv.setText(TextUtils.isEmpty(listBean.getNums()) ? "X 0" : "X " + listBean.getNums());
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
        // A total_num of 4 shows the label followed by "(4)", with no spaces inside the
        // parentheses.
        holder.shuliangTv.setText("商品(" + bean.getTotal_num() + ")");
        // The listeners are reassigned at each bind, so each lambda captures this bind's position.
        // songchuTv sends code 1, dayinTv sends 2 and phoneIv sends 3.
        holder.songchuTv.setOnClickListener(view ->{
            if (myCallback != null) {
                myCallback.myOnclicks(1, position);
            }
        });
        holder.dayinTv.setOnClickListener(view ->{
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
            // MapActivity receives the full bean under the key order, independent of this
            // adapter's list.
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

    class ViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.songchu_tv)
        TextView songchuTv;
        @BindView(R.id.dayin_tv)
        TextView dayinTv;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
