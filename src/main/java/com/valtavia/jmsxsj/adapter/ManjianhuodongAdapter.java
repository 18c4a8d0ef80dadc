package com.valtavia.jmsxsj.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.utils.L;
import com.valtavia.jmsxsj.view.hdsc.BaseRecyclerViewAdapter;
import com.valtavia.jmsxsj.view.hdsc.Inventory;
import com.valtavia.jmsxsj.view.hdsc.RecyclerViewHolder;

import java.util.List;

/**
 * 满减活动适配器
 */
public class ManjianhuodongAdapter extends BaseRecyclerViewAdapter<Inventory> {

    private OnClickLister mOnclickLister;

    public ManjianhuodongAdapter(Context context, List<Inventory> data) {
        super(context, data, R.layout.item_manjianhuodong);
    }

    @Override
    protected void onBindData(RecyclerViewHolder viewHolder, Inventory item, int position) {

        final View deleteTv = viewHolder.getView(R.id.tv_delete);
        EditText man_et = (EditText) viewHolder.getView(R.id.man_et);
        EditText jian_et = (EditText) viewHolder.getView(R.id.jian_et);
        TextView xuhao_tv = (TextView) viewHolder.getView(R.id.xuhao_tv);

        // The watchers write edits straight into mData, not into the item argument. They are added
        // once per row view, at its first bind (deleteTv has no tag yet), and read the row's current
        // position from deleteTv's tag, so a recycled row writes into the item it now shows.
        if (deleteTv.getTag() == null) man_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is ignored, so clearing it leaves the stored value unchanged.
                if(s!=null && !s.toString().equals("")){
                    int position = (Integer) deleteTv.getTag();
                    L.e("position=="+position);
                    L.e("s1=="+s);

                    try {
                        // The text is parsed as an int and stored as a string, so "007" becomes
                        // "7". Non-numeric or out-of-int-range input throws and is swallowed, and
                        // the item is not changed.
                        mData.get(position).setStartTime(""+ Integer.valueOf(s.toString()));
                        if (mDeleteClickListener != null) {
                            // The delete listener is called with a null view and position -999.
                            // Real delete clicks pass the tapped view and its index instead.
                            mDeleteClickListener.onDeleteClick(null, -999);
                        }
                    }catch (Exception e){
                        e.fillInStackTrace();
                    }


                }
            }
        });

        if (deleteTv.getTag() == null) jian_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s!=null && !s.toString().equals("")){
                    int position = (Integer) deleteTv.getTag();
                    L.e("position=="+position);
                    L.e("s2=="+s);
                    try{
                        mData.get(position).setEndTime(""+Integer.valueOf(s.toString()));
                        if (mDeleteClickListener != null) {
                            mDeleteClickListener.onDeleteClick(null, -999);
                        }
                    }catch (Exception e){
                        e.fillInStackTrace();
                    }

                }
            }
        });


        // The tag holds the current position. The click handlers and the watchers are attached only
        // once per view, so they read the tag at click or edit time rather than capture the position.
        deleteTv.setTag(position);
        if (!deleteTv.hasOnClickListeners()) {
            deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDeleteClickListener != null) {
                        int position = (Integer) v.getTag();
                        mDeleteClickListener.onDeleteClick(v, position);
                    }
                }
            });
        }

        // The number is 1-based: position 0 shows "1、".
        xuhao_tv.setText(((Integer) deleteTv.getTag() + 1) + "、");
        // These setText calls fire the watchers added at the first bind. A non-empty value is
        // written back to this position's item and the listener gets a -999 call on every bind.
        man_et.setText(item.getStartTime());
        jian_et.setText(item.getEndTime());

        // The click type is 1 for man_et and 2 for jian_et.
        if (!man_et.hasOnClickListeners()) {
            man_et.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnclickLister != null) {
                        int position = (Integer) deleteTv.getTag();
                        mOnclickLister.onClickLister(v, 1, position);
                    }
                }
            });
        }

        if (!jian_et.hasOnClickListeners()) {
            jian_et.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnclickLister != null) {
                        int position = (Integer) deleteTv.getTag();
                        mOnclickLister.onClickLister(v, 2, position);
                    }
                }
            });
        }

    }

    private OnDeleteClickLister mDeleteClickListener;

    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int position);
    }

    public interface OnClickLister {
        void onClickLister(View view, int type, int position);
    }

    public void setOnDeleteClickListener(OnDeleteClickLister deleteClickListener) {
        mDeleteClickListener = deleteClickListener;
    }

    public void setmOnclickLister(OnClickLister listener) {
        this.mOnclickLister = listener;
    }
}
