/*
 * Feeds a RecyclerView with rows of picked images, followed by one extra tile for adding another.
 * getItemCount reports one more row than the list holds, and onBindViewHolder uses that last
 * position for the add tile, whose clicks go to the MyCallback. Every other row loads its image
 * through GlideUtils from Constants.DEFAULT_URL plus the entry's path. A delete removes the entry
 * from the same list object the adapter was given, then redraws all rows.
 */
package com.valtavia.jmsxsj.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtavia.jmsxsj.Constants;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.callback.MyCallback;
import com.valtavia.jmsxsj.entity.ImageBean;
import com.valtavia.jmsxsj.utils.GlideUtils;

import java.util.List;

public class AddShangpinImgAdapter extends RecyclerView.Adapter<AddShangpinImgAdapter.ViewHolder> {
    //上下文参数
    Context context;
    //集合列表
    List<ImageBean> list;

    MyCallback myCallback;

    public List<ImageBean> getList() {
        return list;
    }

    /**
     * Only the reference is replaced, and nothing redraws here, so the caller has to notify the
     * adapter after swapping lists.
     */
    public void setList(List<ImageBean> list) {
        this.list = list;
    }

    //构造函数
    public AddShangpinImgAdapter(Context context, List<ImageBean> list, MyCallback myCallback) {
        this.list = list;
        this.context = context;
        this.myCallback = myCallback;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports type 1, so image rows and the add tile share one pool of holders built
        // from the same layout.
        return 1;
    }

    @NonNull
    @Override
    public AddShangpinImgAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddShangpinImgAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add_shangpin_image, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final AddShangpinImgAdapter.ViewHolder holder, final int position) {
        // The position one past the end of the list, or the only row without a list, is the add
        // tile. It shows only the add layout and loads no image.
        if (list == null || position == list.size()) {
            holder.addLayout.setVisibility(View.VISIBLE);
            holder.showLayout.setVisibility(View.GONE);
        } else {
            // Both branches set both layouts because a recycled holder may still be showing the
            // other state.
            holder.addLayout.setVisibility(View.GONE);
            holder.showLayout.setVisibility(View.VISIBLE);
            GlideUtils.getInstance().show(context, Constants.DEFAULT_URL + list.get(position).getPath(), holder.imageIv);
        }
        //设置Item点击事件
        holder.addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myCallback != null) {//如果接口不为空，实现接口方法
                    // position is the value captured at this bind. For the add tile it equals
                    // list.size(), or 0 when there is no list.
                    myCallback.myOnclicks(v, position);
                }
            }
        });

        holder.deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the holder's current adapter position rather than the captured one,
                // then redraws every row. With three images, deleting row 1 leaves two images, and
                // the add tile moves to position 2.
                list.remove(holder.getAdapterPosition());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        if (list != null) {
            // The extra row is the add tile. Two images give a count of 3, with positions 0 and 1
            // showing images and 2 showing the add tile.
            return list.size() + 1;
        } else {
            // With no list at all, only the add tile is shown.
            return 1;
        }
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields from the inflated row before
     * the adapter reads them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.add_layout)
        LinearLayout addLayout;
        @BindView(R.id.image_iv)
        ImageView imageIv;
        @BindView(R.id.delete_iv)
        ImageView deleteIv;
        @BindView(R.id.play_iv)
        ImageView playIv;
        @BindView(R.id.show_layout)
        RelativeLayout showLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
