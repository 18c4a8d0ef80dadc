/*
 * Lists business-hour slots in a SlideRecyclerView and hands a chosen slot back to the calling
 * screen; each slot is an Inventory with an id, a start and an end time. initData fills the list
 * with four slots of id 11 and wires three adapter listeners. Delete removes a row, and a row tap
 * returns it with result code 201. A tagged tap either returns the row or, for a slot with id 0,
 * opens a time picker for its start or end. The add button appends a new id-0 slot with empty
 * times through the adapter, so it depends on initData having run first.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.base.Base2Activity;
import com.valtavia.jmsxsj.utils.L;
import com.valtavia.jmsxsj.utils.T;
import com.valtavia.jmsxsj.view.hdsc.BaseRecyclerViewAdapter;
import com.valtavia.jmsxsj.view.hdsc.Inventory;
import com.valtavia.jmsxsj.view.hdsc.InventoryAdapter;
import com.valtavia.jmsxsj.view.hdsc.SlideRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class YingyeShijianActivity extends Base2Activity {

    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.add_sjd_tv)
    TextView addSjdTv;
    @BindView(R.id.save_btn)
    Button saveBtn;
    /**
     * Looked up by findViewById in initData rather than bound, so it is null until initData runs.
     */
    private SlideRecyclerView myRecyclerview;
    private InventoryAdapter adapter;
    private List<Inventory> mDatas;
    Inventory inventory;
    /**
     * selectTime is overwritten by each picker confirmation just before it is stored in the row.
     */
    String selectTime,startTime,endTime;
    private Dialog timeDialog;
    @Override
    public int setContentViewId() {
        return R.layout.activity_set_yingye_shijian;
    }

    @Override
    protected void setEvent() {
    }

    @Override
    protected void initView() {
        titleTv.setText("营业时间");
    }

    @Override
    protected void initData() {
        myRecyclerview = findViewById(R.id.recyclerview);
        // 创建布局管理
        myRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));



        // 添加分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_inset));
        myRecyclerview.addItemDecoration(dividerItemDecoration);
        mDatas = new ArrayList<>();

        // inventory is reused for every new slot; after these lines it points at the last seeded
        // one until the add button replaces it.
        inventory=new Inventory(11,"08:00","15:00");
        mDatas.add(inventory);
        inventory=new Inventory(11,"08:30","16:00");
        mDatas.add(inventory);
        inventory=new Inventory(11,"09:00","17:30");
        mDatas.add(inventory);
        inventory=new Inventory(11,"09:30","18:00");
        mDatas.add(inventory);

        adapter = new InventoryAdapter(this, mDatas);
        myRecyclerview.setAdapter(adapter);
        // 设置删除点击监听
        adapter.setOnDeleteClickListener(new InventoryAdapter.OnDeleteClickLister() {

            @Override
            public void onDeleteClick(View view, int position) {
                // remove(position) shifts later rows up by one, so notifyDataSetChanged rebinds
                // every row to keep positions matching; removing row 1 of 4 moves rows 2 and 3 to
                // 1 and 2.
                mDatas.remove(position);
                adapter.notifyDataSetChanged();
                myRecyclerview.closeMenu();
            }
        });
        // 设置内容点击监听
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
                Intent intent=new Intent();
                // putExtra accepts an Inventory only because Inventory is Serializable or
                // Parcelable.
                intent.putExtra("inventory", mDatas.get(position));
                // Result code 201 marks a chosen slot; the tag listener sends the same code for
                // slots whose id is not 0.
                setResult(201,intent);
                finish();
            }
        });

        adapter.setmOnclickLister(new InventoryAdapter.OnClickLister() {
            @Override
            public void onClickLister(View view,int tag,int position) {
                // id 0 marks a slot made by the add button, whose times are still editable; seeded
                // slots are returned at once, like a plain row tap.
                if (mDatas.get(position).getId()==0){
                    L.e("tag="+tag+"  position="+position);
                    // tag 1 opens the start picker, and every other tag opens the end picker.
                    if (tag==1)showStartTimePick(position);else showEndTimePick(position);
                }else {
                    Intent intent=new Intent();
                    intent.putExtra("inventory", mDatas.get(position));
                    setResult(201,intent);
                    finish();
                }
            }
        });
    }
    /**
     * position is final so the listener can read it; it must still index the same row when the
     * user confirms, since the list is read again at that moment.
     */
    private void showStartTimePick(final int position) {
        DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimt(1);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(DateType.TYPE_HM);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("HH:mm");
        //设置选择回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Hour and minute are joined as plain ints, so 9 hours 5 minutes is stored as 9:5,
                // not 09:05.
                selectTime=""+calendar.get(Calendar.HOUR_OF_DAY)+":"+calendar.get(Calendar.MINUTE);
                mDatas.get(position).setStartTime(selectTime);
                adapter.notifyDataSetChanged();
                myRecyclerview.closeMenu();
            }
        });
        //显示
        dialog.show();
    }
    /**
     * Same picker as showStartTimePick, but it writes the end time.
     */
    private void showEndTimePick(final int position){
        DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimt(1);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(DateType.TYPE_HM);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("HH:mm");
        //设置选择回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                selectTime=""+calendar.get(Calendar.HOUR_OF_DAY)+":"+calendar.get(Calendar.MINUTE);
                mDatas.get(position).setEndTime(selectTime);
                adapter.notifyDataSetChanged();
                myRecyclerview.closeMenu();
            }
        });
        //显示
        dialog.show();
    }
    @OnClick({R.id.left_img, R.id.add_sjd_tv, R.id.save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
            case R.id.add_sjd_tv:
                T.s("添加");
                // A fresh slot with id 0 and empty times, which sends its later taps to the
                // pickers.
                inventory=new Inventory(0,"","");
                // contains decides by Inventory.equals, so whether a second blank slot can be
                // added depends on how Inventory compares.
                if (!mDatas.contains(inventory)){
                    // mDatas is refreshed from the adapter's own list and set back after the
                    // append, so the adapter shows the new slot whichever list it holds.
                    mDatas = adapter.getmData();
                    mDatas.add(inventory);
                    adapter.setmData(mDatas);
                    adapter.notifyDataSetChanged();
                    myRecyclerview.closeMenu();
                }
                break;
            case R.id.save_btn:
                T.s("保存");
                break;
        }
    }
}
