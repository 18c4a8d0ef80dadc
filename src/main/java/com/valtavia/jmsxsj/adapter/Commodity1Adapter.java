/*
 * Lists SpDataBean products as rows with name, monthly sales, current and struck-through original
 * price, freshness, stock and an image, and switches each row between an edit/shelf button bar and
 * a select icon by the adapter's selectMode. Button taps either open AddOrEditCommodity for the
 * row's id or report a shelf action through MyCallback1. Tapping the select area flips the bean's
 * own select flag and redraws the whole list, so selection lives in the data, not in the views.
 * The list is public and getList returns the same reference, so callers and the adapter share one
 * list.
 */
package com.valtavia.jmsxsj.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtavia.jmsxsj.Constants;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.entity.SpDataBean;
import com.valtavia.jmsxsj.ui.commodity.AddOrEditCommodity;
import com.valtavia.jmsxsj.utils.GlideUtils;

import java.util.List;

public class Commodity1Adapter extends RecyclerView.Adapter<Commodity1Adapter.ViewHolder> {

    public List<SpDataBean> list;

    Context context;
    Commodity1Adapter.MyCallback1 myCallback;
    /**
     * -2 is the normal mode showing the edit and shelf buttons; any other value shows the select
     * icon instead.
     */
    int selectMode = -2;

    public Commodity1Adapter(Context context, List<SpDataBean> list, Commodity1Adapter.MyCallback1 myCallback) {
        this.list = list;
        this.context = context;
        this.myCallback = myCallback;
    }

    public int getSelectMode() {
        return selectMode;
    }

    /**
     * Changes only the field; rows already on screen keep their layout until they are rebound, for
     * example after notifyDataSetChanged.
     */
    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public void setList(List<SpDataBean> list) {
        this.list = list;
    }

    /**
     * Appends into the current list in place, so the held list must be non-null and accept addAll.
     */
    public void addList(List<SpDataBean> list) {
        this.list.addAll(list);
    }

    public List<SpDataBean> getList() {
        return list;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @NonNull
    @Override
    public Commodity1Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Commodity1Adapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shangpin_sousuo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Commodity1Adapter.ViewHolder holder, int position) {
        // Texts are filled only for a non-null bean; the listeners below are attached in either
        // case.
        SpDataBean bean=list.get(position);
        if(bean!=null){

            if(bean.getShopname()!=null){
                holder.nameTv.setText(bean.getShopname());
            }else{
                holder.nameTv.setText("");
            }

            // Empty or null values fall back to fixed text: "月销0" for sales, "￥0" for the original
            // price, "新鲜度 10" for freshness and "当前库存：0" for stock.
            holder.yuexiaoliangTv.setText(TextUtils.isEmpty(bean.getMonthly_sales())?"月销0":"月销"+bean.getMonthly_sales());
            holder.danjiaTv.setText("￥"+bean.getNow_money());
            holder.yuanjiaTv.setText(TextUtils.isEmpty(bean.getMoney())?"￥0":"￥"+bean.getMoney());
            // setFlags replaces all paint flags with strike-through plus anti-alias, so any other
            // flag the paint had is cleared.
            holder.yuanjiaTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            holder.xinxianduTv.setText(TextUtils.isEmpty(bean.getFreshness())?"新鲜度 10":"新鲜度 "+bean.getFreshness());
            holder.kucunTv.setText(TextUtils.isEmpty(bean.getStock())?"当前库存：0":"当前库存："+bean.getStock());
            if(selectMode==-2){
                holder.selectIv.setVisibility(View.GONE);
                holder.bianjixiajiaLayout.setVisibility(View.VISIBLE);
            }else{
                holder.selectIv.setVisibility(View.VISIBLE);
                holder.bianjixiajiaLayout.setVisibility(View.GONE);
            }
            // An Is_sj of "1" shows "下架" and anything else, null included, shows "上架"; the shelf
            // click handler uses the same test, so label and reported action match.
            if("1".equals(bean.getIs_sj())){
                holder.xiajiaTv.setText("下架");
            }else{
                holder.xiajiaTv.setText("上架");
            }
            // The icon path is appended to Constants.DEFAULT_URL as it is, with no separator
            // added.
            GlideUtils.getInstance().show(context, Constants.DEFAULT_URL+bean.getIcon(),holder.headImageview);

            // The icon follows the bean's own select flag, so a recycled holder always shows the
            // state of the bean it now displays.
            if(bean.isSelect()){
                holder.selectIv.setBackgroundResource(R.mipmap.select_yes);
            }else{
                holder.selectIv.setBackgroundResource(R.mipmap.select_no);
            }
        }
        // Listeners are set on every bind and capture this bean and position, replacing the ones
        // left from the row's previous bean; editing starts AddOrEditCommodity with the bean id
        // and type 2.
        holder.bianjiTv.setOnClickListener((view)->{
            Intent intent = new Intent(context, AddOrEditCommodity.class);
            intent.putExtra("id", bean.getId());
            intent.putExtra("type", 2);
            context.startActivity(intent);
        });

        holder.xiajiaTv.setOnClickListener((view)->{
            if (myCallback != null) {
                // An item whose Is_sj is not "1" reports type 1 and one with "1" reports type 2,
                // both with the position captured at bind time.
                if (!"1".equals(bean.getIs_sj())) {
                    myCallback.myOnclicks(1, view, position);
                } else {
                    myCallback.myOnclicks(2, view, position);
                }
            }

        });
        holder.selectLayout.setOnClickListener((view)->{
            if(bean.isSelect()){
                bean.setSelect(false);
            }else{
                bean.setSelect(true);
            }
            // notifyDataSetChanged rebinds every row, not only the tapped one, so each icon picks
            // up its bean's current flag.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * type is 1 or 2 from the shelf button, view is the tapped TextView, and position is the index
     * captured when the row was bound.
     */
    public interface MyCallback1 {
        public void myOnclicks(int type, final View view, int position);
    }
}
