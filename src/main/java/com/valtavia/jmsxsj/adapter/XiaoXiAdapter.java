/*
 * Lists order notices on top of xRecyclerView.xAdapter, which calls the x-prefixed hooks to count,
 * create and bind rows. Each bind copies one ProInfo's title, message, time and unread flag into
 * the row. A tap on the row's layout reports the row's current position through
 * MyCallback.myOnclicks.
 */
package com.valtavia.jmsxsj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.bean.ProInfo;
import com.valtavia.jmsxsj.callback.MyCallback;
import com.valtavia.jmsxsj.utils.TimeUtil;
import com.valtavia.jmsxsj.view.jzgd.xRecyclerView;

import java.util.List;

/**
 * 订单通知列表: one row per notice with its title, text, time and an unread dot. A row tap is
 * passed to myCallback with its position.
 */
public class XiaoXiAdapter extends xRecyclerView.xAdapter<XiaoXiAdapter.ViewHolder> {
    //上下文参数
    Context mContext;

    /**
     * May be null, in which case taps are ignored.
     */
    MyCallback myCallback;

    //集合列表
    List<ProInfo> list;

    /**
     * The list is kept by reference, not copied, so the caller's later changes show once the
     * adapter is notified.
     */
    public XiaoXiAdapter(Context context, List<ProInfo> list, MyCallback myCallback) {
        this.list = list;
        this.mContext = context;
        this.myCallback = myCallback;
    }

    @Override
    protected int getxItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    protected ViewHolder onCreatexViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_messages_dingdan, parent, false));
    }

    @Override
    protected void onBindxViewHolder(final ViewHolder holder, int position) {
        ProInfo info = list.get(position);
        holder.nameTv.setText(info.getTitle());
        holder.contentTv.setText(info.getMessage());
        // add_time is in seconds; a notice without one shows no time.
        if (info.getAdd_time() > 0) {
            // Seconds are turned into the milliseconds TimeUtil takes: an add_time of 1700000000
            // becomes 1700000000000.
            holder.timeTv.setText(TimeUtil.getTimeDateFormat(info.getAdd_time() * 1000L));
        } else {
            // Clearing is needed because a recycled row would otherwise keep the previous notice's
            // time.
            holder.timeTv.setText("");
        }
        // Only 1 shows the unread dot; any other value hides it, which also resets a recycled row.
        if (info.getIsHaveMessage() == 1) {
            holder.newMessageIv.setVisibility(View.VISIBLE);
        } else {
            holder.newMessageIv.setVisibility(View.GONE);
        }
        holder.messageDingdanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, since rows can move after binding. NO_POSITION means the row
                // is being removed or laid out, so the tap is dropped.
                int pos = holder.getAdapterPosition();
                if (myCallback != null && pos != RecyclerView.NO_POSITION) {
                    myCallback.myOnclicks(v, pos);
                }
            }
        });
    }

    /**
     * The fields are filled by ButterKnife in the constructor, so they are ready before any bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.new_message_iv)
        ImageView newMessageIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.message_dingdan_layout)
        LinearLayout messageDingdanLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
