/*
 * Form for creating a coupon: the user fills in the name, face value, stock and usage condition,
 * picks start and end dates, and saving posts them to the server. One date-picker listener serves
 * both date rows, and dateField, set by the row tapped, decides which text it fills. commitData
 * checks the fields one by one and stops at the first empty one. On a server code of 200 it sets
 * result 22 and finishes, so the promotion list reloads.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.base.Base2Activity;
import com.valtavia.jmsxsj.entity.BaseResp;
import com.valtavia.jmsxsj.utils.JsonUtils;
import com.valtavia.jmsxsj.utils.L;
import com.valtavia.jmsxsj.utils.RequestBodyUtil;
import com.valtavia.jmsxsj.utils.SharedUtil;
import com.valtavia.jmsxsj.utils.T;

import java.util.Calendar;
import java.util.Date;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YouhuiquanActivity extends Base2Activity {
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.huodongmingcheng_et)
    EditText huodongmingchengEt;
    @BindView(R.id.youhuiquanmianzhi_tv)
    TextView youhuiquanmianzhiTv;
    @BindView(R.id.zongkucun_et)
    EditText zongkucunEt;
    @BindView(R.id.youhuiquanmianzhi_layout)
    RelativeLayout youhuiquanmianzhiLayout;
    @BindView(R.id.start_data_tv)
    TextView startDataTv;
    @BindView(R.id.start_time_layout)
    RelativeLayout startTimeLayout;
    @BindView(R.id.end_data_tv)
    TextView endDataTv;
    @BindView(R.id.end_time_layout)
    RelativeLayout endTimeLayout;
    @BindView(R.id.shiyongtiaojian_et)
    EditText shiyongtiaojianEt;
    @BindView(R.id.save_btn)
    Button saveBtn;

    /**
     * Chooses which field the shared date picker fills: 0 is start, 1 is end. It must be set
     * before each showDateDialog call.
     */
    private int dateField = 0;

    @Override
    protected void setEvent() {

    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_youhuiquan;
    }

    @Override
    protected void initView() {
        titleTv.setText("优惠券");
    }

    @Override
    protected void initData() {

    }

    /**
     * The date rows set dateField before opening the picker, so the later onSure call knows which
     * text view to fill.
     */
    @OnClick({R.id.left_img, R.id.start_time_layout, R.id.zongkucun_et, R.id.end_time_layout, R.id.save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
            case R.id.start_time_layout:
                dateField = 0;
                showDateDialog();
                break;
            case R.id.zongkucun_et:
                break;
            case R.id.end_time_layout:
                dateField = 1;
                showDateDialog();
                break;
            case R.id.save_btn:
                commitData();
                break;
        }
    }


    /**
     * Shop id, uid and token come from shared preferences and are passed on without a check, while
     * each of the six form values is required.
     */
    private void commitData() {
        String shop_id = SharedUtil.getString(mContext, "shop_id");
        String uid = SharedUtil.getString(mContext, "uid");
        String token = SharedUtil.getString(mContext, "token");
        // Checks run in the order name, start, end, face value, condition, stock. If name and end
        // are both empty, only the name prompt goes to T.s and nothing is sent.
        String name = huodongmingchengEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
            T.s(mContext,"请输入活动名称");
            return;
        }
        String start_time = startDataTv.getText().toString().trim();
        if (TextUtils.isEmpty(start_time)){
            T.s(mContext,"请选择开始时间");
            return;
        }
        String end_time = endDataTv.getText().toString().trim();
        if (TextUtils.isEmpty(end_time)){
            T.s(mContext,"请选择结束时间");
            return;
        }
        // Face value is read from a TextView, and trim means text made only of spaces counts as
        // empty.
        String faceValue = youhuiquanmianzhiTv.getText().toString().trim();
        if (TextUtils.isEmpty(faceValue)){
            T.s(mContext,"请输入优惠券面值");
            return;
        }
        String condition = shiyongtiaojianEt.getText().toString().trim();
        if (TextUtils.isEmpty(condition)){
            T.s(mContext,"请输入使用条件");
            return;
        }
        String storesNum = zongkucunEt.getText().toString().trim();
        if (TextUtils.isEmpty(storesNum)){
            T.s(mContext,"请输入总库存");
            return;
        }
        // The arguments follow addJson_new_coupon's parameter order, which differs from the order
        // in which the checks read them.
        String json = JsonUtils.addJson_new_coupon(shop_id, uid, token, start_time, end_time,
                condition, faceValue, storesNum, name);
        RequestBody requestBody = RequestBodyUtil.getBody(json);
        retrofitRequestInterface.new_coupon(requestBody).enqueue(new Callback<BaseResp>() {
            @Override
            public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                // The dialog is closed in both callbacks, whatever the outcome.
                closeDialog();
                // Success needs both HTTP 200 and a body code of 200. Another body code passes the
                // server's msg to T.s and keeps the form open, while a failed HTTP status does
                // nothing beyond closing the dialog.
                if (response.isSuccessful() && response.code() == 200) {
                    BaseResp body = response.body();
                    if (body.getCode() == 200) {
                        T.s(mContext, "添加成功");
                        // Under request code 11, the promotion list treats result code 22 as a
                        // save and reloads.
                        setResult(22);
                        finish();
                    } else {
                        T.s(mContext, body.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResp> call, Throwable t) {
                closeDialog();
                // On failure the activity stays open with the form as typed.
                T.error(mContext);
            }
        });
    }

    /**
     * Builds a fresh picker on each tap but reuses onSureLisener, so the target field depends only
     * on dateField at the moment the date is confirmed.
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
        public void onSure(Date date) {
            // Calendar splits the chosen Date into fields. MONTH is zero-based, hence the +1, and
            // nothing is zero-padded, so month index 2 and day 5 are written as -3-5 after the
            // year.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            L.e("确定选择了：" + calendar.get(Calendar.YEAR));
            // Any value other than 0 fills the end date.
            if (dateField == 0) {
                startDataTv.setText(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH));
            } else {
                endDataTv.setText(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH));
            }
        }
    };
}
