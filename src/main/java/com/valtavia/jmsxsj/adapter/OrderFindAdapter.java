/*
 * Shows a list of strings as rows of the item_order_find layout in a RecyclerView. Each row holder
 * gets its views filled in through ButterKnife when it is created. Binding then writes only the
 * string at that position into nameTv, and the other views keep what the layout gives them.
 * setList swaps the list reference, but rows change on screen only after one of the adapter's
 * notify methods runs.
 */
package com.valtavia.jmsxsj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.callback.MyCallback;

import java.util.List;

public class OrderFindAdapter extends RecyclerView.Adapter<OrderFindAdapter.ViewHolder> {
    List<String> list;
    Context context;

    MyCallback myCallback;
    public void setList(List<String> list) {
        this.list = list;
    }

    public OrderFindAdapter(Context context,List<String> list,MyCallback myCallback) {
        this.list = list;
        this.context = context;
        this.myCallback=myCallback;
    }

    @Override
    public OrderFindAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup,  int viewType) {
        // Passing attachToRoot as false applies the parent's layout params to the row but leaves
        // adding the view to RecyclerView, which expects a view with no parent yet.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_find, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(final OrderFindAdapter.ViewHolder holder, int position) {
        holder.nameTv.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter may be built before data arrives;
        // RecyclerView binds only positions below this count, which keeps list.get in range.
        return list == null ? 0 : list.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Every row reports the same type, so all holders share one recycle pool and
        // onCreateViewHolder never looks at viewType.
        return 1;
    }

    /**
     * Non-static, so each holder also keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.qiwangshijian_tv)
        TextView qiwangshijianTv;
        @BindView(R.id.dingdan_status_tv)
        TextView dingdanStatusTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.xiadan_count_tv)
        TextView xiadanCountTv;
        @BindView(R.id.shoucang_tv)
        TextView shoucangTv;
        @BindView(R.id.dizhi_tv)
        TextView dizhiTv;
        @BindView(R.id.phone_iv)
        ImageView phoneIv;
        @BindView(R.id.position_iv)
        ImageView positionIv;
        @BindView(R.id.xiadan_shijian_tv)
        TextView xiadanShijianTv;
        @BindView(R.id.dingdan_bianhao_tv)
        TextView dingdanBianhaoTv;
        @BindView(R.id.dingdanzonge_tv)
        TextView dingdanzongeTv;
        @BindView(R.id.dingdan_zonge_tv)
        TextView dingdanZongeTv;
        @BindView(R.id.next_iv)
        ImageView nextIv;
        @BindView(R.id.dingdan_next_page_layout)
        RelativeLayout dingdanNextPageLayout;
        @BindView(R.id.shanchu_tv)
        TextView shanchuTv;
        @BindView(R.id.dayin_tv)
        TextView dayinTv;
        ViewHolder(View view) {
            super(view);
            // Finds the matching OrderFindAdapter$ViewHolder_ViewBinding and runs its constructor,
            // which fills every annotated field; the fields must stay non-private so that class
            // can assign them.
            ButterKnife.bind(this, view);
        }
    }
}
