/*
 * Maps a list of string labels to RecyclerView rows whose view type is chosen from the label text.
 * getItemViewType returns 1 for "折扣" or "热销", 2 for "店家推荐" and 3 for anything else.
 * onCreateViewHolder receives that type, and onBindViewHolder branches on the holder's class. The
 * row count follows the list size, with zero for a null list.
 */
package com.valtavia.jmsxsj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.callback.MyCallback;

import java.util.List;

public class Base2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //上下文参数
    Context mContext;

    MyCallback myCallback;

    //集合列表
    List<String> list;

    public void setList(List<String> list) {
        this.list = list;
    }

    //构造函数
    public Base2Adapter(Context context, List<String> list, MyCallback myCallback) {
        this.list = list;
        this.mContext = context;
        this.myCallback = myCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1, 2 and 3 each inflate item_commodity_type1 into a ViewHolder1, so every holder
        // this adapter creates is a ViewHolder1.
        if (viewType == 1) {
            return new ViewHolder1(LayoutInflater.from(mContext).inflate(R.layout.item_commodity_type1, parent, false));
        } else if (viewType == 2) {
            return new ViewHolder1(LayoutInflater.from(mContext).inflate(R.layout.item_commodity_type1, parent, false));
        } else {
            return new ViewHolder1(LayoutInflater.from(mContext).inflate(R.layout.item_commodity_type1, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Base2Adapter.ViewHolder1) {
        } else if (holder instanceof Base2Adapter.ViewHolder2) {
        } else if (holder instanceof Base2Adapter.ViewHolder3) {
        }
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView asks only for positions below getItemCount, which is 0 for a null list, so
        // list is non-null here. equals is called on the constant, so a null entry gives type 3.
        // For example, "热销" gives 1, "店家推荐" gives 2 and "abc" gives 3.
        if ("折扣".equals(list.get(position)) || "热销".equals(list.get(position))) {
            return 1;
        } else if ("店家推荐".equals(list.get(position))) {
            return 2;
        } else {
            return 3;
        }
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list is what lets getItemViewType index the list without a null
        // check.
        if (list == null) return 0;
        return list.size();
    }

    /**
     * Holds one label text view, filled by ButterKnife.bind from the inflated row. ViewHolder2 and
     * ViewHolder3 have the same shape.
     */
    static class ViewHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.serch_tj_name_tv)
        TextView serchTjNameTv;

        ViewHolder1(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same single text field as ViewHolder1, bound the same way.
     */
    static class ViewHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.serch_tj_name_tv)
        TextView serchTjNameTv;

        ViewHolder2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same single text field again, bound by ButterKnife from the row view.
     */
    static class ViewHolder3 extends RecyclerView.ViewHolder {
        @BindView(R.id.serch_tj_name_tv)
        TextView serchTjNameTv;

        ViewHolder3(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
