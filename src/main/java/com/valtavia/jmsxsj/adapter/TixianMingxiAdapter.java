/*
 * Lists ProInfo entries in item_tixianmingxi rows for a RecyclerView. The holder binds five
 * TextViews, and onBindViewHolder writes only the entry's title, into the time view, so the other
 * four keep the layout's own text. There is no click handling, and the list is read by reference.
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
import com.valtavia.jmsxsj.bean.ProInfo;

import java.util.List;

public class TixianMingxiAdapter extends RecyclerView.Adapter<TixianMingxiAdapter.ViewHolder> {

    Context context;

    List<ProInfo> list;

    public TixianMingxiAdapter(Context context, List<ProInfo> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tixianmingxi, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Rows are read by index from the shared list, so position must stay below getItemCount.
        ProInfo proInfo = list.get(position);

        holder.timeTv.setText(proInfo.getTitle());

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one layout, hence one constant view type.
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.yue_tv)
        TextView yueTv;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.status_name_tv)
        TextView statusNameTv;
        @BindView(R.id.jine_tv)
        TextView jineTv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
