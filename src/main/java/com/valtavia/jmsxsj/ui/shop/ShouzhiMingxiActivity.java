/*
 * Shows a paged list of income and expense records for the stored user and lets the user choose a
 * start date that filters them. initView builds the adapter over list. initData posts the user id,
 * any date filters, the page and a limit of 20. On the main thread it then clears list, refills it
 * from the reply and notifies the adapter. Confirming a date in the picker stores startTime and
 * runs initData again with the new filter.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnChangeLisener;
import com.codbking.widget.OnSureLisener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavia.jmsxsj.Constants;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.adapter.ShouZhimingxiAdapter;
import com.valtavia.jmsxsj.base.Base2Activity;
import com.valtavia.jmsxsj.bean.ProInfo;
import com.valtavia.jmsxsj.net.HttpUtils;
import com.valtavia.jmsxsj.utils.SharedUtil;
import com.valtavia.jmsxsj.utils.T;
import com.valtavia.jmsxsj.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShouzhiMingxiActivity extends Base2Activity {
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.paixu_type_tv)
    TextView paixuTypeTv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * This list is given to the adapter, and refreshes change its contents in place instead of
     * assigning a new list.
     */
    List<ProInfo> list = new ArrayList<>();
    ShouZhimingxiAdapter adapter;
    /**
     * Sent as the request's page number next to a fixed limit of 20 rows.
     */
    int page = 1;
    /**
     * An empty string means no filter, and initData then leaves the matching key out of the
     * request.
     */
    String startTime = "";
    String endTime = "";

    @Override
    protected void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter=new ShouZhimingxiAdapter(mContext,list);
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", SharedUtil.getString(this, "uid"));
            // With startTime "" and endTime "", the request holds only uid, page and limit. Once a
            // date is picked, start_time is added as well.
            if (!startTime.equals("")) {
                jsonObject.put("start_time", startTime);
            }
            if (!endTime.equals("")) {
                jsonObject.put("end_time", endTime);
            }
            jsonObject.put("page", page);
            jsonObject.put("limit", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i("result", "收支明细---------" + jsonObject.toString());
        // Request code 456 comes back as msg.what, and the handler checks it before parsing. The
        // handler is bound to the main looper, so the list and adapter change on the UI thread.
        HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "App/refund/flowater"
                , jsonObject.toString(), 456, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 456) {
                    try {
                        JSONObject reply = new JSONObject(msg.obj.toString());
                        // Only code 200 refreshes the list. The msg text is toasted for every
                        // reply that parses, whether it succeeded or not.
                        if (reply.optInt("code") == 200) {
                            String data = reply.optString("data");
                            // The list is cleared before adding, so a reply replaces the rows
                            // instead of appending. For example, 20 shown rows followed by a reply
                            // with 5 records leaves 5 rows.
                            list.clear();
                            List<ProInfo> records = new Gson().fromJson(data, new TypeToken<List<ProInfo>>() {
                            }.getType());
                            // Missing or null data leaves the list empty.
                            if (records != null) list.addAll(records);
                            adapter.notifyDataSetChanged();
                        }
                        T.s(reply.optString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void setEvent() {
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_shouzhimingxi;
    }


    @OnClick({R.id.left_img, R.id.right_iv, R.id.paixu_type_tv})
    public void onViewClicked(View view) {
        // The id tells the three bound views apart. paixu_type_tv is bound to this method but
        // matches no case.
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
            case R.id.right_iv:
                showChooseTime();
                break;
        }
    }

    //选择时间
    private void showChooseTime() {
        // The picker opens on today's date.
        DatePickDialog dialog = new DatePickDialog(this);
        //设置起始日期
        dialog.setStartDate(new Date());
        //设置选择回调
        dialog.setOnChangeLisener(new OnChangeLisener() {
            @Override
            public void onChanged(Date date) {

            }
        });
        //设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // The confirmed date is formatted by TimeUtil into the start filter. initData then
                // reruns with the current page.
                startTime = TimeUtil.getTimeDateFormat(date.getTime());
                initData();
                // The dialog closes right after the request is sent. The reply arrives later
                // through the handler.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
