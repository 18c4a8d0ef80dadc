package com.valtavia.jmsxsj.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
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

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {
    //上下文参数
    Context context;
    //集合列表
    List<String> list;

    MyCallback myCallback;

    /**
     * Stores the new list without refreshing; the caller must notify the adapter so that the rows
     * match the list.
     */
    public void setList(List<String> list) {
        this.list = list;
    }

    //构造函数
    public AddressAdapter(Context context, List<String> list, MyCallback myCallback) {
        this.list = list;
        this.context = context;
        this.myCallback = myCallback;
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type means every row is inflated from item_address and recycled from the
        // same pool.
        return 1;
    }

    @NonNull
    @Override
    public AddressAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_address, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final AddressAdapter.ViewHolder holder, final int position) {
        // Only address1Tv is filled. leftIv, leftLayout and address2Tv are bound but never set
        // here, so they keep the layout's defaults.
        holder.address1Tv.setText(list.get(position));
        //设置Item点击事件
        holder.addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myCallback != null) {//如果接口不为空，实现接口方法
                    myCallback.myOnclicks(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception. Because RecyclerView binds only
        // positions below this count, onBindViewHolder never reads a null list.
        if (list == null) return 0;
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.left_iv)
        ImageView leftIv;
        @BindView(R.id.left_layout)
        LinearLayout leftLayout;
        @BindView(R.id.address1_tv)
        TextView address1Tv;
        @BindView(R.id.address2_tv)
        TextView address2Tv;
        @BindView(R.id.address_layout)
        LinearLayout addressLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
