/*
 * Builds a form for a dated list of money pairs and posts it to the server. Tapping a date row
 * sets dateField and opens a picker, whose callback writes the chosen day into the start or end
 * TextView. The add link appends placeholder rows, at most five, to the list that mDatas and the
 * adapter share, and the swipe delete callback removes them again. Saving checks that both dates
 * are set and turns each row whose two values are not "0" into a max_money/money object. It posts
 * these with the shop id, uid and token from SharedUtil, and a 200 reply sets RESULT_OK and closes
 * the screen.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.valtavia.jmsxsj.Constants;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.adapter.ManjianhuodongAdapter;
import com.valtavia.jmsxsj.base.Base2Activity;
import com.valtavia.jmsxsj.net.HttpUtils;
import com.valtavia.jmsxsj.utils.JsonUtils;
import com.valtavia.jmsxsj.utils.L;
import com.valtavia.jmsxsj.utils.SharedUtil;
import com.valtavia.jmsxsj.utils.T;
import com.valtavia.jmsxsj.view.hdsc.Inventory;
import com.valtavia.jmsxsj.view.hdsc.SlideRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManjianhuodongActivity extends Base2Activity {

    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.start_time_tv)
    TextView startTv;
    @BindView(R.id.start_time_layout)
    RelativeLayout startTimeLayout;
    @BindView(R.id.end_time_tv)
    TextView endTv;
    @BindView(R.id.end_time_layout)
    RelativeLayout endTimeLayout;
    @BindView(R.id.recyclerview)
    SlideRecyclerView recyclerview;
    @BindView(R.id.add_tv)
    TextView addTv;
    @BindView(R.id.save_btn)
    Button saveBtn;
    /**
     * Looked up again in initData by the same id as the bound recyclerview field. All list work
     * here (layout manager, adapter, closeMenu) goes through this reference, so it is null until
     * initData has run.
     */
    private SlideRecyclerView myRecyclerview;
    /**
     * Row list handed to the adapter. The add path reassigns it to adapter.getmData() before
     * appending, so both point at the list the adapter draws from.
     */
    private List<Inventory> mDatas;
    private ManjianhuodongAdapter adapter;
    /**
     * The picker callback reads this later to choose which TextView gets the date, so it must be
     * set before showDateDialog is called.
     */
    private int dateField = 0;//0 开始时间  1 结束时间
    /**
     * Row click listener registered with the adapter; it only logs the tag and position it
     * receives.
     */
    ManjianhuodongAdapter.OnClickLister onClickLister = new ManjianhuodongAdapter.OnClickLister() {
        @Override
        public void onClickLister(View view, int tag, int position) {
            L.i("tag=" + tag);
            L.i("position=" + position);


        }
    };

    @Override
    protected void setEvent() {

    }

    @Override
    protected void initView() {
        titleTv.setText("满减活动");


    }

    @Override
    protected void initData() {
        // Sets up a vertical list with an inset divider, then creates the empty row list and the
        // adapter with both listeners. The add, delete and save paths all rely on the mDatas and
        // adapter created here.
        myRecyclerview = findViewById(R.id.recyclerview);
        myRecyclerview.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_inset));
        myRecyclerview.addItemDecoration(decoration);

        mDatas = new ArrayList<>();

        adapter = new ManjianhuodongAdapter(this, mDatas);
        adapter.setOnDeleteClickListener(mDeleteClickListener);

        adapter.setmOnclickLister(onClickLister);
        myRecyclerview.setAdapter(adapter);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_manjianhuodong;
    }

    /**
     * Holds the most recently added row; commitData declares its own local of the same name.
     */
    Inventory inventory;
    ManjianhuodongAdapter.OnDeleteClickLister mDeleteClickListener = new ManjianhuodongAdapter.OnDeleteClickLister() {
        @Override
        public void onDeleteClick(View view, int position) {
            // -999 only closes the open swipe menu
            if (position == -999) {
                myRecyclerview.closeMenu();
            } else {
                // Removes by adapter position, so the rows after it shift down by one. The data is
                // then reset on the adapter and redrawn, and the open swipe menu is closed.
                mDatas.remove(position);
                adapter.setmData(mDatas);
                adapter.notifyDataSetChanged();
                myRecyclerview.closeMenu();
            }
        }
    };

    @OnClick({R.id.left_img, R.id.start_time_layout, R.id.end_time_layout, R.id.add_tv, R.id.save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
            case R.id.start_time_layout:
                dateField = 0;
                showDateDialog();
                break;
            case R.id.end_time_layout:
                dateField = 1;
                showDateDialog();
                break;
            case R.id.add_tv:
                //最多添加5行
                if (mDatas != null && mDatas.size() >= 5) {
                    T.s(mContext, "最多只能添加5个");
                    return;
                }

                // The new row is built with "0" values. Because commitData skips any row still
                // holding "0" in its start or end value, a row left unedited is never sent.
                inventory = new Inventory(0, "0", "0");
                mDatas = adapter.getmData();
                mDatas.add(inventory);
                adapter.setmData(mDatas);
                adapter.notifyDataSetChanged();
                myRecyclerview.closeMenu();

                break;
            case R.id.save_btn:
                commitData();
                break;
        }
    }
    //添加满减活动接口
    private void commitData() {
        // The dates are read back from the TextViews, so they arrive in the picker callback's
        // unpadded year-month-day form; blank text stops the save with a toast.
        String startDate = startTv.getText().toString().trim();
        String endDate = endTv.getText().toString().trim();
        if (TextUtils.isEmpty(startDate)) {
            T.s(mContext, "请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(endDate)) {
            T.s(mContext, "请选择结束时间");
            return;
        }
        JSONArray reductions = new JSONArray();
        //取出数据
        if (mDatas != null && mDatas.size() > 0) {
            for (int i = 0; i < mDatas.size(); i++) {
                Inventory inventory = mDatas.get(i);
                String startTime = inventory.getStartTime();
                String endTime = inventory.getEndTime();
                // Example: rows ("100","10") and ("50","0") yield only one object,
                // {"max_money":"100","money":"10"}. Each row's start value is sent as max_money
                // and its end value as money.
                if (startTime.equals("0") || endTime.equals("0")) {
                    continue;
                } else {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("max_money", inventory.getStartTime());
                        object.put("money", inventory.getEndTime());
                        reductions.put(object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
            try {
                // If every row was skipped, the save stops here with a toast and nothing is
                // posted.
                if (reductions.length() <= 0) {
                    T.s(mContext, "请添加满减数据，不能填0");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The body combines shop_id, uid and token stored in SharedUtil with the two date
            // strings and the array; JsonUtils decides the JSON layout.
            String json = JsonUtils.addJson_new_ull_reduction(SharedUtil.getString(mContext, "shop_id"),
                    SharedUtil.getString(mContext, "uid"),
                    SharedUtil.getString(mContext, "token"),
                    startDate, endDate, reductions);
            // The progress dialog is shown before the request, and the reply handler closes it
            // first, before it checks what.
            showDialog();
            HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "App/coupon/new_ull_reduction", json, 56, new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    closeDialog();
                    switch (msg.what) {
                        // Only what 56, the same number passed to postJson, is acted on.
                        case 56:
                            try {
                                JSONObject object = new JSONObject(msg.obj.toString());
                                int code = object.optInt("code");
                                // On code 200 the calling screen receives RESULT_OK. Any other
                                // code shows the server's msg and keeps the form open for edits,
                                // and an unparsable reply shows T.error.
                                if (code == 200) {
                                    T.s(mContext, "添加成功");
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                } else {
                                    T.s(mContext, object.optString("msg"));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                T.error(mContext);
                            }

                            break;
                    }
                }
            });
        } else {
            T.s(mContext, "请添加满减数据");
        }

    }

    /**
     * Opens a date-only picker limited to five years either way. The chosen date is routed by
     * dateField.
     */
    public void showDateDialog() {
        DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimt(5);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(DateType.TYPE_YMD);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy-MM-dd");
        //设置选择回调
        dialog.setOnSureLisener(onSureLisener);

        dialog.show();
    }

    OnSureLisener onSureLisener = new OnSureLisener() {
        @Override
        public void onSure(Date time) {
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTime(time);
            //把时间回调显示在textView上面
            L.e("确定选择了：" + mCalendar.get(Calendar.YEAR));
            // Calendar.MONTH is zero-based, hence the +1. Values are not zero-padded, so month
            // index 2 with day 5 is shown as "-3-5", unlike the picker's own yyyy-MM-dd message
            // format.
            if (dateField == 0) {
                startTv.setText(mCalendar.get(Calendar.YEAR) + "-" + (mCalendar.get(Calendar.MONTH) + 1) + "-" + mCalendar.get(Calendar.DAY_OF_MONTH));

            } else {
                endTv.setText(mCalendar.get(Calendar.YEAR) + "-" + (mCalendar.get(Calendar.MONTH) + 1) + "-" + mCalendar.get(Calendar.DAY_OF_MONTH));
            }
        }
    };
}
