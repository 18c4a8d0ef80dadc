/*
 * Shows a list of strings in a RecyclerView, one item_serch_tj_layout row per entry. Each entry's
 * text is placed in the row's serchTjNameTv. The row count comes from the list size, and a null
 * list means no rows.
 */
package com.valtavia.jmsxsj.adapter;

import android.annotation.SuppressLint;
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

public class Base1Adapter extends RecyclerView.Adapter<Base1Adapter.ViewHolder> {
    //上下文参数
    Context mContext;

    MyCallback myCallback;

    //集合列表
    List<String> list;

    /**
     * Replaces only the reference; rows stay as they are until the caller notifies the adapter.
     */
    public void setList(List<String> list) {
        this.list = list;
    }

    //构造函数
    public Base1Adapter(Context context, List<String> list, MyCallback myCallback) {
        this.list = list;
        this.mContext = context;
        this.myCallback = myCallback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_serch_tj_layout, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // position is below getItemCount, so list is non-null and the index is in range here.
        holder.serchTjNameTv.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        // Zero rows for a null list keeps onBindViewHolder from ever indexing into it.
        if (list == null) return 0;
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.serch_tj_name_tv)
        TextView serchTjNameTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
