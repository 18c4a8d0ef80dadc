/*
 * Supplies rows of the item_messages_dingdan layout through the xAdapter hooks of xRecyclerView.
 * It overrides getxItemCount, onCreatexViewHolder and onBindxViewHolder in place of the usual
 * RecyclerView methods. Each row shows one list string in its nameTv. A tap on the row's
 * messageDingdanLayout sends the view and the bound position to the MyCallback.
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
import com.valtavia.jmsxsj.callback.MyCallback;
import com.valtavia.jmsxsj.view.jzgd.xRecyclerView;

import java.util.List;

public class BaseXAdapter extends xRecyclerView.xAdapter<BaseXAdapter.ViewHolder> {
    //上下文参数
    Context mContext;

    MyCallback myCallback;

    //集合列表
    List<String> list;

    /**
     * Stores the reference only; the caller has to trigger a refresh for the rows to follow the
     * new list.
     */
    public void setList(List<String> list) {
        this.list = list;
    }

    //构造函数
    public BaseXAdapter(Context context, List<String> list, MyCallback myCallback) {
        this.list = list;
        this.mContext = context;
        this.myCallback = myCallback;
    }

    @Override
    protected int getxItemCount() {
        // A null list counts as zero items, so the bind hook is not handed a position into a
        // missing list.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    @Override
    protected ViewHolder onCreatexViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_messages_dingdan, parent, false));
    }

    @Override
    protected void onBindxViewHolder(ViewHolder holder, final int position) {
        // Only nameTv is set. newMessageIv, timeTv and contentTv keep whatever the layout defines.
        holder.nameTv.setText(list.get(position));
        // The listener is replaced at each bind, so the index it reports is the one this row was
        // last bound with.
        holder.messageDingdanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myCallback != null) {//如果接口不为空，实现接口方法
                    myCallback.myOnclicks(v, position);
                }
            }
        });
    }

    /**
     * ButterKnife.bind in the constructor fills these five fields from the inflated message row.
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
