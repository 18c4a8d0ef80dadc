/*
 * Lists plain strings as item_messages_dingdan rows, putting each string in the name view, and
 * passes taps on a row's layout to a MyCallback with that row's position. The other three text and
 * image views are bound but not written here. setList only swaps the reference, so the caller must
 * notify the adapter afterwards.
 */
package com.valtavia.jmsxsj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.callback.MyCallback;

import java.util.List;

public class TongzhiAdapter extends RecyclerView.Adapter<TongzhiAdapter.ViewHolder> {
    Context context;
    List<String> list;
    MyCallback myCallback;

    public void setList(List<String> list) {
        this.list = list;
    }

    public TongzhiAdapter(Context context, List<String> list, MyCallback myCallback) {
        this.list = list;
        this.context = context;
        this.myCallback = myCallback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root, the inflated row gets no layout params from parent, and RecyclerView
        // assigns its layout manager's defaults when the row is added.
        return new ViewHolder(View.inflate(context, R.layout.item_messages_dingdan, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.nameTv.setText(list.get(position));
        // The listener is replaced on every bind and reports the position captured at bind time. A
        // null callback makes taps do nothing.
        holder.messageDingdanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myCallback != null) {
                    myCallback.myOnclicks(view, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One layout serves every row, so the type is a constant.
        return 1;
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
        @BindView(R.id.message_dingdan_layout)
        LinearLayout messageDingdanLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
