/*
 * Shows SpDataBean products in a RecyclerView, one item_shangpin row each, and forwards taps on a
 * row's select area to a MyCallback with the row position. onBindViewHolder turns each bean's
 * fields into labelled text, loads the icon from Constants.DEFAULT_URL plus the bean's icon path,
 * and picks the select image from the bean's select flag. The list is held by reference and
 * setList only swaps it, so the caller must notify the adapter after changing or replacing it;
 * getList returns that same list.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtavia.jmsxsj.Constants;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.callback.MyCallback;
import com.valtavia.jmsxsj.entity.SpDataBean;
import com.valtavia.jmsxsj.utils.GlideUtils;

import java.util.List;

public class ShangPinAdapter extends RecyclerView.Adapter<ShangPinAdapter.ViewHolder> {
    Context context;

    List<SpDataBean> list;
    MyCallback myCallback;

    public void setList(List<SpDataBean> list) {
        this.list = list;
    }

    public List<SpDataBean> getList() {
        return list;
    }

    public ShangPinAdapter(Context context, List<SpDataBean> list, MyCallback myCallback) {
        this.list = list;
        this.context = context;
        this.myCallback = myCallback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against parent with attachToRoot false gives the row layout params from the
        // parent but leaves attaching it to RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shangpin, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        SpDataBean spDataBean=list.get(position);
        // TextUtils.isEmpty treats null and "" alike, so empty fields fall back to a default
        // label: a monthly sales value of "" shows "月销0" and "25" shows "月销25", while freshness
        // and stock fall back to 10 and 0 the same way.
        holder.nameTv.setText(TextUtils.isEmpty(spDataBean.getShopname())?"":spDataBean.getShopname());//名称
        holder.yuexiaoliangTv.setText(TextUtils.isEmpty(spDataBean.getMonthly_sales())?"月销0":"月销"+spDataBean.getMonthly_sales()); //月销
        // The current price is appended as is, with no empty-value fallback.
        holder.danjiaTv.setText("￥"+spDataBean.getNow_money());//单价
        holder.yuanjiaTv.setText(TextUtils.isEmpty(spDataBean.getMoney())?"￥":"￥"+spDataBean.getMoney());//原价

        // setFlags replaces every paint flag, which is why anti-aliasing is set again together
        // with the strike-through on the original price.
        holder.yuanjiaTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG|Paint.STRIKE_THRU_TEXT_FLAG);


        holder.xinxianduTv.setText(TextUtils.isEmpty(spDataBean.getFreshness())?"新鲜度 10":"新鲜度 "+spDataBean.getFreshness());//新鲜度
        holder.kucunTv.setText(TextUtils.isEmpty(spDataBean.getStock())?"当前库存：0":"当前库存："+spDataBean.getStock());//当前库存

        // The image address is the base URL concatenated with the bean's icon path, so an empty
        // path requests the base URL itself.
        GlideUtils.getInstance().show(context, Constants.DEFAULT_URL+  spDataBean.getIcon(), holder.headImageview);


        // Both branches pass select_no first, and only the second drawable depends on isSelect.
        // Setting it on every bind keeps a recycled holder from showing another row's selection
        // state.
        if(spDataBean.isSelect()){
            GlideUtils.getInstance().show(context,  R.mipmap.select_no,R.mipmap.select_yes, holder.selectIv);

        }else{
            GlideUtils.getInstance().show(context,  R.mipmap.select_no, R.mipmap.select_no,holder.selectIv);

        }


        holder.nameTv.setText(list.get(position).getShopname());
        holder.yuanjiaTv.setPaintFlags(holder.yuanjiaTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间划线

        // A new listener replaces the one left from the holder's previous row, and it reports the
        // position captured when this bind ran.
        holder.selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myCallback != null) {
                    myCallback.myOnclicks(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the one item layout, so a single constant type is returned.
        return 1;
    }

    /**
     * Holds the nine views of one row. ButterKnife.bind fills the annotated fields from itemView
     * once, when the holder is created, and binds only reuse them.
     */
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

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
