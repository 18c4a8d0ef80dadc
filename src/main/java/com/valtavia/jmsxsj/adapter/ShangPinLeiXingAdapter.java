/*
 * Lists category titles as a single-selection column: each row shows a ClassifyBean title, the
 * selected row gets a white background and the others get base_line. Tapping a row stores its
 * position as selected and redraws every row so only one stays highlighted. It then reports the
 * view and position to the MyCallback.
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
import com.valtavia.jmsxsj.callback.MyCallback;
import com.valtavia.jmsxsj.entity.ShangPinResp;

import java.util.List;

public class ShangPinLeiXingAdapter extends RecyclerView.Adapter<ShangPinLeiXingAdapter.ViewHolder> {
    Context context;

    List<ShangPinResp.DataBeanX.ClassifyBean> list;
    MyCallback myOnclick;
    /**
     * A value of -1 matches no row, so nothing is highlighted until a tap or setSelectedPosition
     * picks one.
     */
    private int selectedPosition = -1;


    public ShangPinLeiXingAdapter(Context context, List<ShangPinResp.DataBeanX.ClassifyBean> list, MyCallback myOnclick) {
        this.list = list;
        this.context = context;
        this.myOnclick = myOnclick;
    }

    /**
     * Only stores the index. A caller setting it from outside must notify the adapter for the
     * highlight to move.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setList(List<ShangPinResp.DataBeanX.ClassifyBean> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shangpinleixing, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.nameTv.setText(list.get(position).getTitle());


        // Both branches set the background, so a recycled holder never keeps the highlight of its
        // previous row.
        if (selectedPosition == position) {
            holder.nameTv.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.nameTv.setBackgroundColor(context.getResources().getColor(R.color.base_line));

        }

        holder.nameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setSelectedPosition(position);

                // A full refresh is needed because the previously selected row, wherever it is,
                // must lose its white background. The callback runs after the selection is stored,
                // so it sees the new index.
                notifyDataSetChanged();

                if (myOnclick != null) {
                    myOnclick.myOnclicks(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
