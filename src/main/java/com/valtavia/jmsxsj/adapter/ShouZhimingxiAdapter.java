/*
 * Lists ProInfo entries, one item_shouzhimingxi row each, showing the formatted creation time, the
 * balance, the status, the title and the money amount. It has no click handling. The list passed
 * to the constructor is the only data source and is read by reference, so changes show only after
 * the owner notifies the adapter.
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
import com.valtavia.jmsxsj.utils.TimeUtil;

import java.util.List;

public class ShouZhimingxiAdapter extends RecyclerView.Adapter<ShouZhimingxiAdapter.ViewHolder> {

    Context context;

    List<ProInfo> list;

    public ShouZhimingxiAdapter(Context context, List<ProInfo> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shouzhimingxi, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        ProInfo proInfo = list.get(position);

        // The raw create_time is passed to TimeUtil.getTimeDateFormat, and only its result is
        // shown.
        holder.timeTv.setText(TimeUtil.getTimeDateFormat(proInfo.getCreate_time()));

        // The balance follows the label and a space, so a balance of "12.50" shows "余额 12.50".
        holder.yueTv.setText("余额 "+proInfo.getBalance());

        // The flow's own title, status (withdrawals alone have one) and signed amount.
        holder.statusTv.setText(proInfo.getStatus());

        holder.statusNameTv.setText(proInfo.getTitle());

        holder.jineTv.setText(proInfo.getMoney());


    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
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
