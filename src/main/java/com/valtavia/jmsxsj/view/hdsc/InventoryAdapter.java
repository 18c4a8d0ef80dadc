package com.valtavia.jmsxsj.view.hdsc;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtavia.jmsxsj.R;

import java.util.List;

/**
 * 营业时间段适配器: one row per slot, "start 至 end", with a 删除 button that SlideRecyclerView
 * reveals when the row is slid left.
 */
public class InventoryAdapter extends BaseRecyclerViewAdapter<Inventory> {

    private OnDeleteClickLister mDeleteClickListener;
    private OnClickLister mOnclickLister;

    public InventoryAdapter(Context context, List<Inventory> data) {
        super(context, data, R.layout.item_inventory_slot);
    }

    @Override
    protected void onBindData(final RecyclerViewHolder viewHolder, Inventory item, int position) {
        TextView startTv = (TextView) viewHolder.getView(R.id.tv_start_time);
        TextView endTv = (TextView) viewHolder.getView(R.id.tv_end_time);
        View deleteTv = viewHolder.getView(R.id.tv_delete);

        // An empty time shows the layout's hint instead.
        startTv.setText(item.getStartTime());
        endTv.setText(item.getEndTime());

        // The listeners read the holder's position when tapped, so rows shifted by a delete report
        // where they are now.
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = viewHolder.getAdapterPosition();
                if (mDeleteClickListener != null && position != RecyclerView.NO_POSITION) {
                    mDeleteClickListener.onDeleteClick(v, position);
                }
            }
        });
        // Tag 1 is the start time, 2 the end time.
        startTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = viewHolder.getAdapterPosition();
                if (mOnclickLister != null && position != RecyclerView.NO_POSITION) {
                    mOnclickLister.onClickLister(v, 1, position);
                }
            }
        });
        endTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = viewHolder.getAdapterPosition();
                if (mOnclickLister != null && position != RecyclerView.NO_POSITION) {
                    mOnclickLister.onClickLister(v, 2, position);
                }
            }
        });
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int position);
    }

    public interface OnClickLister {
        void onClickLister(View view, int tag, int position);
    }

    public void setOnDeleteClickListener(OnDeleteClickLister deleteClickListener) {
        mDeleteClickListener = deleteClickListener;
    }

    public void setmOnclickLister(OnClickLister listener) {
        this.mOnclickLister = listener;
    }
}
