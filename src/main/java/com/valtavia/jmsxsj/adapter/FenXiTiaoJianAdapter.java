package com.valtavia.jmsxsj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.entity.FenXiTiaoJian;

import java.util.List;

/**
 * 菜品分析的筛选条件列表: one row per sort order or category. A tap reports the chosen row's name
 * and position to the listener.
 */
public class FenXiTiaoJianAdapter extends RecyclerView.Adapter<FenXiTiaoJianAdapter.ViewHolder> {

    private Context mContext;
    private List<FenXiTiaoJian> list;
    private MyClickListener mListener;

    public FenXiTiaoJianAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Only swaps the reference. The caller must notify the adapter afterwards.
     */
    public void setList(List<FenXiTiaoJian> list) {
        this.list = list;
    }

    public void setmListener(MyClickListener mListener) {
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_fxtj_tiaojian, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final FenXiTiaoJian tiaoJian = list.get(position);
        holder.nameTv.setText(tiaoJian.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The position is read at click time, the row's index in the list shown.
                    mListener.onConditionClick(tiaoJian.getName(), holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface MyClickListener {
        void onConditionClick(String name, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fxtj_name_tv)
        TextView nameTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
