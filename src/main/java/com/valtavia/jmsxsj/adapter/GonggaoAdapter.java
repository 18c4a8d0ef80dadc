/*
 * Shows notice entries in a RecyclerView, one item_gonggao row per entry, with its content and
 * creation time. ButterKnife binds each holder's views when the holder is created.
 * onBindViewHolder then fills those views from the entry at that position.
 */
package com.valtavia.jmsxsj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.callback.MyCallback;
import com.valtavia.jmsxsj.entity.NoticeResp;

import java.util.List;

public class GonggaoAdapter extends RecyclerView.Adapter<GonggaoAdapter.ViewHolder> {
    List<NoticeResp.DataBean> list;
    Context context;
    MyCallback myCallback;

    /**
     * Replaces the list reference only. Nothing here notifies the adapter, so the caller must
     * trigger a refresh for the RecyclerView to redraw.
     */
    public void setList(List<NoticeResp.DataBean> list) {
        this.list = list;
    }

    public GonggaoAdapter(Context context,List<NoticeResp.DataBean> list, MyCallback myCallback) {
        this.list = list;
        this.context = context;
        this.myCallback = myCallback;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same view type, so any recycled holder can be reused for any
        // position.
        return 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gonggao, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        NoticeResp.DataBean bean = list.get(position);

        // A null or empty value is shown as an empty string, so a reused row never keeps the
        // previous entry's text.
        viewHolder.nameTv.setText(TextUtils.isEmpty(bean.getContent()) ? "" : bean.getContent());
        viewHolder.timeTv.setText(TextUtils.isEmpty(bean.getCreate_time()) ? "" : bean.getCreate_time());
    }

    @Override
    public int getItemCount() {
        return list==null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.gonggao_layout)
        RelativeLayout gonggaoLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
