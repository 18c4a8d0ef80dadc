/*
 * Shows a list of strings in a RecyclerView, one item_caipinfenxi row per string. Only the name
 * view of each row is filled; the other three bound text views keep whatever the layout gives
 * them. setList swaps the backing list without notifying, so the caller has to trigger a refresh
 * itself.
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

import java.util.List;

public class CaipinFenxiAdapter extends RecyclerView.Adapter<CaipinFenxiAdapter.ViewHolder> {

    Context context;
    List<String> list;

    public CaipinFenxiAdapter(Context context, List<String> list)
    {
        this.list=list;
        this.context=context;
    }

    public void setList(List<String> list){
        this.list=list;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type, so any recycled holder can serve any row.
        return 1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_caipinfenxi,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.nameTv.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound until a list is set.
        return list==null?0:list.size();
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.yuexiaoliang_tv)
        TextView yuexiaoliangTv;
        @BindView(R.id.danjia_tv)
        TextView danjiaTv;
        @BindView(R.id.xinxiandu_tv)
        TextView xinxianduTv;
        ViewHolder(View view) {
            super(view);
            // Fills the four annotated fields through the matching ViewBinding class; the returned
            // Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }
}
