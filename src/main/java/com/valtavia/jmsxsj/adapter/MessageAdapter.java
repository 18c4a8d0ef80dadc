/*
 * Lists message entries in the xRecyclerView, one item_messages row per ProInfo. Each row shows
 * the title, a formatted time, an unread marker and an icon that depends on the message type. Row
 * clicks go to the MyCallback given at construction, with the row's position. The adapter fills in
 * the x-named hooks that xRecyclerView.xAdapter declares.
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
import com.valtavia.jmsxsj.utils.GlideUtils;
import com.valtavia.jmsxsj.utils.TimeUtil;
import com.valtavia.jmsxsj.view.jzgd.xRecyclerView;

import java.util.List;

public class MessageAdapter extends xRecyclerView.xAdapter<MessageAdapter.ViewHolder> {
    List<ProInfo> list;
    Context context;
    MyCallback myCallback;

    /**
     * Swaps the list reference only; nothing in this method asks the view to redraw.
     */
    public void setList(List<ProInfo> list) {
        this.list = list;
    }

    public MessageAdapter(Context context,List<ProInfo> list, MyCallback myCallback) {
        this.list = list;
        this.context = context;
        this.myCallback = myCallback;
    }


    @Override
    protected int getxItemCount() {
        return list==null ? 0 : list.size();
    }

    @Override
    protected ViewHolder onCreatexViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_messages, viewGroup, false));
    }

    @Override
    protected void onBindxViewHolder(ViewHolder viewHolder, int position) {
        ProInfo info = list.get(position);

        // The title is set straight from getTitle, with no empty check, unlike the time field.
        viewHolder.nameTv.setText(info.getTitle());

        // The time is read as epoch milliseconds in a decimal string, matching the
        // System.currentTimeMillis fallback. A null or empty value shows the current time, while a
        // non-numeric one makes Long.parseLong throw NumberFormatException.
        String timeText = info.getTime();
        if (timeText != null && !timeText.equals("")) {
            long time = Long.parseLong(timeText);
            viewHolder.timeTv.setText(TimeUtil.getTimeDateFormat(time));
        } else {
            viewHolder.timeTv.setText(TimeUtil.getTimeDateFormat(System.currentTimeMillis()));
        }

        // Only a flag of exactly 1 shows the unread marker. Any other value hides it, which also
        // clears a marker left on a recycled row.
        if(info.getIsHaveMessage()==1){//有未读消息
            viewHolder.newMessageIv.setVisibility(View.VISIBLE);
        }else{
            viewHolder.newMessageIv.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind, so it reports this bind's position.
        viewHolder.messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myCallback != null) {
                    myCallback.myOnclicks(view, position);
                }
            }
        });

        // Type 1 gets the order image; every other type falls back to the system-message image.
        if(info.getType()==1){//订单消息
            GlideUtils.getInstance().show(context,R.mipmap.img_ddtz,viewHolder.bigImg);
        }else{//系统消息
            GlideUtils.getInstance().show(context,R.mipmap.img_xtxx,viewHolder.bigImg);
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.new_message_iv)
        ImageView newMessageIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.big_imageview)
        ImageView bigImg;

        @BindView(R.id.message_layout)
        LinearLayout messageLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
