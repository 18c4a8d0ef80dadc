/*
 * Renders ProInfo entries as bank-card rows: the title, a rounded background coloured from the
 * entry, and the card number with all but its last four characters replaced by a fixed mask. Taps
 * on a row are passed, with the row's current adapter position, to the MyCallback given at
 * construction when one was supplied. setList only swaps the reference; the caller must notify the
 * adapter afterwards.
 */
package com.valtavia.jmsxsj.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.bean.ProInfo;
import com.valtavia.jmsxsj.callback.MyCallback;

import java.util.List;

public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.ViewHolder> {

    private Context mContext;
    private List<ProInfo> list;
    private MyCallback myCallback;
	
    public void setList(List<ProInfo> list){
        this.list=list;
    }

    public CardListAdapter(Context mContext, List<ProInfo> list, MyCallback myCallback){
        this.list=list;
        this.mContext=mContext;
        this.myCallback=myCallback;
    }

	@NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_card_list,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ProInfo info=list.get(position);
        holder.bankNameTv.setText(info.getTitle());

        // A fresh drawable is built on each bind, so recycled rows never share one background
        // instance or colour.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setCornerRadius(10);
        // getBj_color must give a string Color.parseColor accepts, such as "#3A7BD5"; any other
        // value makes parseColor throw IllegalArgumentException.
        drawable.setColor(Color.parseColor(info.getBj_color()));
        holder.cardListLayout.setBackground(drawable);

        String bank_card=info.getBank_card();
        StringBuilder builder=new StringBuilder(bank_card);
        // Replaces characters 0 up to length-4 with the mask and keeps the last four, so
        // "6222020200112233" becomes the mask followed by "2233".
        builder.replace(0,bank_card.length()-4,"****    ****    ****    ");
        holder.cardTv.setText(builder.toString());

        holder.itemView.setOnClickListener((view) -> {
            if(myCallback!=null){
                // The position is read at tap time rather than captured at bind time, so it stays
                // right after rows move; it can be NO_POSITION (-1) while the row is being
                // removed.
                myCallback.myOnclicks(holder.itemView,holder.getAdapterPosition());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bank_name_tv)
        TextView bankNameTv;
        @BindView(R.id.bank_type_tv)
        TextView bankTypeTv;
        @BindView(R.id.card_tv)
        TextView cardTv;
        @BindView(R.id.card_list_layout)
        RelativeLayout cardListLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list==null?0:list.size();
    }

}
