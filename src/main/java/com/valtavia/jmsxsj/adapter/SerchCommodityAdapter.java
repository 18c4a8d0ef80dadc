/*
 * Shows ShopSerchResp.DataBean search results as item_shangpin_sousuo rows and reports taps to a
 * MyCallback with a type code. Each bind writes name, sales, prices, freshness, stock, the
 * xiajiaTv label, icon and select icon, with fixed defaults where a text value is null or empty.
 * selectMode decides on each bind which controls show and whether the whole row takes taps, so a
 * mode change shows only after rows are rebound. Codes are 1 or 2 from xiajiaTv by the item's
 * flag, 3 from bianjiTv and 4 from a row tap.
 */
package com.valtavia.jmsxsj.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtavia.jmsxsj.Constants;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.entity.ShopSerchResp;
import com.valtavia.jmsxsj.utils.GlideUtils;

import java.util.List;

/**
 * Search results list. With selectMode at -2 each row shows the edit and shelf controls. Any other
 * value switches every row to selection mode, which shows the select icon and makes the row
 * clickable.
 */
public class SerchCommodityAdapter extends RecyclerView.Adapter<SerchCommodityAdapter.ViewHolder> {
    List<ShopSerchResp.DataBean> list;
    Context context;
    /**
     * -2 is the mode that shows bianjixiajiaLayout and leaves the row itself untappable.
     */
    int selectMode = -2;
    MyCallback myCallback;

    public SerchCommodityAdapter(Context context, List<ShopSerchResp.DataBean> list, MyCallback myCallback) {
        this.list = list;
        this.context = context;
        this.myCallback = myCallback;
    }

    public int getSelectMode() {
        return selectMode;
    }

    /**
     * Only stores the value; rows already on screen keep their old controls until they are
     * rebound, for example after notifyDataSetChanged.
     */
    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public void setList(List<ShopSerchResp.DataBean> list) {
        this.list = list;
    }

    /**
     * Returns the list the adapter reads, not a copy, so a caller can change isSelect on its items
     * and rebind to update the select icons.
     */
    public List<ShopSerchResp.DataBean> getList() {
        return list;
    }

    @Override
    public SerchCommodityAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shangpin_sousuo, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(final SerchCommodityAdapter.ViewHolder holder, final int position) {
        ShopSerchResp.DataBean dataBean = list.get(position);
        holder.nameTv.setText(TextUtils.isEmpty(dataBean.getShopname()) ? "" : dataBean.getShopname());
        // Monthly sales of 12 show the prefix followed by 12; a null or empty value shows the
        // prefix followed by 0.
        holder.yuexiaoliangTv.setText(TextUtils.isEmpty(dataBean.getMonthly_sales()) ? "月销0" : "月销" + dataBean.getMonthly_sales());
        holder.danjiaTv.setText("￥" + dataBean.getNow_money());
        holder.yuanjiaTv.setText(TextUtils.isEmpty(dataBean.getMoney()) ? "￥0" : "￥" + dataBean.getMoney());
        // setFlags replaces every paint flag with anti-aliasing plus strike-through; it runs again
        // on each bind, so a recycled view keeps the struck-through yuanjiaTv text.
        holder.yuanjiaTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        // An empty or null freshness shows 10, while the other empty counts here fall back to 0.
        holder.xinxianduTv.setText(TextUtils.isEmpty(dataBean.getFreshness()) ? "新鲜度 10" : "新鲜度 " + dataBean.getFreshness());
        holder.kucunTv.setText(TextUtils.isEmpty(dataBean.getStock()) ? "当前库存：0" : "当前库存：" + dataBean.getStock());
        // With -2 the select icon is gone and bianjixiajiaLayout shows; with any other value it is
        // the reverse, and the row itself takes taps.
        if (selectMode == -2) {
            holder.selectIv.setVisibility(View.GONE);
            holder.bianjixiajiaLayout.setVisibility(View.VISIBLE);
            // A row bound in selection mode before keeps no row click.
            holder.layout.setOnClickListener(null);
            holder.layout.setClickable(false);
        } else {
            holder.selectIv.setVisibility(View.VISIBLE);
            holder.bianjixiajiaLayout.setVisibility(View.GONE);
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myCallback != null) {
                        // Sends code 4 with the position from this bind; the listener is replaced
                        // on every bind in this mode, so it follows the row's latest position.
                        myCallback.myOnclicks(4, v, position);
                    }
                }
            });
        }
        // Calling equals on the literal makes a null flag fall into the else branch and get the
        // second label.
        if ("1".equals(dataBean.getIs_sj())) {
            holder.xiajiaTv.setText("下架");
        } else {
            holder.xiajiaTv.setText("上架");
        }
        // The icon path is appended to the base URL from Constants, and GlideUtils loads it into
        // headImageview.
        GlideUtils.getInstance().show(context, Constants.DEFAULT_URL + dataBean.getIcon(), holder.headImageview);

        // Set in both modes from isSelect, so once selectMode changes and the row is rebound it
        // already shows the right icon.
        if (dataBean.isSelect()) {
            holder.selectIv.setBackgroundResource(R.mipmap.select_yes);
        } else {
            holder.selectIv.setBackgroundResource(R.mipmap.select_no);
        }
        // This listener and the one on xiajiaTv are set in both modes, though bianjixiajiaLayout,
        // which holds them, is hidden unless selectMode is -2.
        holder.bianjiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myCallback != null) {
                    myCallback.myOnclicks(3, v, position);
                }
            }
        });
        holder.xiajiaTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myCallback != null) {
                    // The flag is read at tap time, not at bind time, so the code follows the
                    // bean's current value even if the label came from an older one: 1 when the
                    // flag is 1, otherwise 2.
                    if ("1".equals(dataBean.getIs_sj())) {
                        myCallback.myOnclicks(1, v, position);
                    } else {
                        myCallback.myOnclicks(2, v, position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_imageview)
        ImageView headImageview;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.yuexiaoliang_tv)
        TextView yuexiaoliangTv;
        @BindView(R.id.danjia_tv)
        TextView danjiaTv;
        @BindView(R.id.yuanjia_tv)
        TextView yuanjiaTv;
        @BindView(R.id.xinxiandu_tv)
        TextView xinxianduTv;
        @BindView(R.id.kucun_tv)
        TextView kucunTv;
        @BindView(R.id.select_iv)
        ImageView selectIv;
        @BindView(R.id.select_layout)
        LinearLayout selectLayout;
        @BindView(R.id.xiajia_tv)
        TextView xiajiaTv;
        @BindView(R.id.bianji_tv)
        TextView bianjiTv;
        @BindView(R.id.bianjixiajia_layout)
        RelativeLayout bianjixiajiaLayout;
        @BindView(R.id.shangpin_sousuo_layout)
        LinearLayout layout;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Receives every tap the adapter reports: type is one of the codes 1 to 4, view is the tapped
     * view and position is the adapter position taken at bind time.
     */
    public interface MyCallback {
        void myOnclicks(int type, View view, int position);
    }
}
