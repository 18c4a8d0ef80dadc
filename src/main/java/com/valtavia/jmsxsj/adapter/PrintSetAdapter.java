/*
 * Shows a list of strings as item_printf rows, one string in nameTv per row. There is no setter,
 * so the list object given at construction stays in use. Rows follow changes only when that same
 * list is changed and a notify method is called.
 */
package com.valtavia.jmsxsj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtavia.jmsxsj.R;

import java.util.List;

public class PrintSetAdapter extends RecyclerView.Adapter<PrintSetAdapter.ViewHolder> {
    List<String> list;
    Context context;

    public PrintSetAdapter(Context context, List<String> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public PrintSetAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_printf, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(final PrintSetAdapter.ViewHolder holder, int position) {
        holder.nameTv.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        // Null counts as no rows.
        return list == null ? 0 : list.size();
    }


    @Override
    public int getItemViewType(int position) {
        // A constant type puts every row in one shared recycle pool.
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.printf_name_tv)
        TextView nameTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
