/*
 * Screen for creating a discount on one product. The user picks the product in
 * XuanzeShangpinActivity, which returns through onActivityResult with request 11 and result 21.
 * Start and end dates come from one shared date dialog, and the discount, limit, description and
 * stock are typed into fields. On save, commitData validates the inputs in order and posts them
 * with the stored shop_id, uid and token through retrofitRequestInterface.new_discount. On a body
 * code of 200, the activity returns result 22 to its caller and closes.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZhekoushangpinActivity extends Base2Activity {
    /**
     * Null until a product result arrives in onActivityResult. commitData refuses to send while it
     * is empty, so it carries the choice from that callback to the save.
     */
    private String shangpinId;
    @BindView(R.id.shangping_layout)
    RelativeLayout shangpingLayout;
    @BindView(R.id.youhuilidu_layout)
    RelativeLayout youhuiliduLayout;
    @BindView(R.id.start_time_layout)
    RelativeLayout startTimeLayout;
    @BindView(R.id.end_time_layout)
    RelativeLayout endTimeLayout;
    @BindView(R.id.save_btn)
    Button saveBtn;
    /**
     * Chooses which label the shared date listener writes to: 0 is the start label and 1 is the
     * end label. It must be set before showDateDialog, because the listener reads it only when the
     * user confirms.
     */
    private int dateField = 0;

    @Override
    public int setContentViewId() {
        return R.layout.activity_zhekoushangpin;
    }

    @Override
    protected void setEvent() {

    }

    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.shangpin_name_tv)
    TextView shangpinNameTv;
    @BindView(R.id.youhuilidu_tv)
    EditText youhuiliduEt;
    @BindView(R.id.xiangou_switch)
    Switch xiangouSwitch;
    @BindView(R.id.meidanxiangou_et)
    EditText meidanxiangouEt;
    @BindView(R.id.zhekoushuoming_et)
    EditText zhekoushuomingEt;
    @BindView(R.id.zongkucun_et)
    EditText zongkucunEt;
    @Override
    protected void initView() {
        titleTv.setText("折扣商品");
    }

    @Override
    protected void initData() {

    }

    /**
     * Every id listed here must be wired by the binding class. That class attaches one listener
     * per id, and each listener calls this method, where the switch picks the action.
     */
    @OnClick({R.id.youhuilidu_tv, R.id.end_time_layout, R.id.start_data_tv, R.id.start_time_layout, R.id.shangping_layout, R.id.shangpin_name_tv, R.id.end_data_tv, R.id.save_btn, R.id.left_img, R.id.youhuilidu_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.youhuilidu_tv://优惠力度
                break;
            // The row and the date text inside it share a case, so a tap on either opens the same
            // dialog for the start date.
            case R.id.start_time_layout://开始时间
            case R.id.start_data_tv://开始时间
                dateField = 0;
                showDateDialog();
                break;

            case R.id.end_time_layout://结束时间
            case R.id.end_data_tv://结束时间
                dateField = 1;
                showDateDialog();
                break;

            case R.id.shangping_layout://商品
            case R.id.shangpin_name_tv://商品
                // Request code 11 must equal the value checked in onActivityResult, or the chosen
                // product is ignored.
                Intent intent = new Intent(mContext, XuanzeShangpinActivity.class);
                startActivityForResult(intent, 11);
                break;

            case R.id.save_btn://save_btn
                commitData();
                break;
            case R.id.left_img:
                finish();
                break;
        }
    }

    //新增折扣
    private void commitData() {
        String shop_id = SharedUtil.getString(mContext, "shop_id");//	商户ID
        String uid = SharedUtil.getString(mContext, "uid");//	用户uid
        String token = SharedUtil.getString(mContext, "token");//	token
        // The checks run in order: start date, end date, product, discount, description, stock.
        // The first empty one shows its message and returns before any request or progress dialog.
        String discount_start_time = startDataTv.getText().toString().trim();//	折扣开始时间
        if (TextUtils.isEmpty(discount_start_time)) {
            T.s(mContext, "请选择开始时间");
            return;
        }

        String discount_end_time = endDataTv.getText().toString().trim();//	折扣结束时间
        if (TextUtils.isEmpty(discount_end_time)) {
            T.s(mContext, "请选择结束时间");
            return;
        }
        if (TextUtils.isEmpty(shangpinId)) {
            T.s(mContext, "请选择商品");
            return;
        }

        // Defaults to 0. An empty field, non-numeric text or a number outside int range all leave
        // 0, because the parse failure is ignored. The value is sent whether or not the limit
        // switch is on.
        int limit_users = 0;//	限购数
        String xiangou=meidanxiangouEt.getText().toString().trim();
        if(!TextUtils.isEmpty(xiangou)){
            try{
                limit_users= Integer.valueOf(xiangou);
            }catch (Exception e){}
        }

        // Sent as the trimmed text without parsing, so its format is checked only by the server.
        String discount = youhuiliduEt.getText().toString().trim();//	折扣力度
        if (TextUtils.isEmpty(discount)) {
            T.s(mContext, "请输入优惠力度");
            return;
        }

        String explain = zhekoushuomingEt.getText().toString().trim();//	折扣说明
        if (TextUtils.isEmpty(explain)) {
            T.s(mContext, "请输入折扣说明");
            return;
        }

        String stock = zongkucunEt.getText().toString().trim();//	总库存
        if (TextUtils.isEmpty(stock)) {
            T.s(mContext, "请输入总库存");
            return;
        }

        // The flag uses 1 for limited and 2 for not limited, taken only from the switch state at
        // save time.
        int is_limited = 2;// 是否折扣限购 1是  2否

        if (xiangouSwitch.isChecked()) {
            is_limited = 1;
        }

        // Each path through the callbacks below calls closeDialog, so the progress dialog opened
        // here is always dismissed once the call completes.
        showDialog();
        Call<BaseResp> call = retrofitRequestInterface.new_discount(RequestBodyUtil.getBody(
                JsonUtils.addJson_new_discount(shop_id,//	商户ID
                        uid,//	用户uid
                        token,//	token
                        discount_start_time,//	折扣开始时间
                        discount_end_time,//	折扣结束时间
                        limit_users,//	限购数
                        shangpinId,//	商品id
                        discount,//	折扣
                        explain + "",//	说明
                        stock,//	总库存
                        is_limited//	是否折扣限购(1是 2否)
                )));
        // The request is asynchronous; Retrofit delivers these callbacks on the Android main
        // thread, so they can touch views and finish the activity.
        call.enqueue(new Callback<BaseResp>() {
            @Override
            public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                closeDialog();
                // Success needs a 2xx HTTP status, then exactly HTTP 200, then a body code of 200.
                // Any other HTTP status only closes the dialog, and a body code other than 200
                // shows the server's message while the screen stays open.
                if (response.isSuccessful()) {
                    if (response.code() == 200) {
                        BaseResp resp = response.body();
                        if (resp.getCode() == 200) {
                            T.s(mContext, "添加成功");
                            // Result 22 is what the calling screen receives to learn that a
                            // discount was added.
                            setResult(22);
                            finish();
                        } else {
                            T.s(mContext, resp.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResp> call, Throwable t) {
                closeDialog();
                T.error(mContext);
            }
        });


    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 11 paired with result 21 is accepted. Any other outcome, such as backing
        // out of the picker, leaves the previous shangpinId and label unchanged.
        if (requestCode == 11 && resultCode == 21) {
            shangpinId = data.getStringExtra("id");
            String name = data.getStringExtra("name");

            L.e("选择商品返回 shangpinId=" + shangpinId + "   name=" + name);
            shangpinNameTv.setText(name);
        }
    }

    /**
     * One dialog instance is created per tap, and all of them share onSureLisener. That listener
     * relies on dateField to know which label it fills.
     */
    public void showDateDialog() {
        DatePickDialog dialog = new DatePickDialog(this);
        dialog.setYearLimt(5);
        dialog.setTitle("选择时间");
        dialog.setType(DateType.TYPE_YMD);
        dialog.setMessageFormat("yyyy-MM-dd");

        dialog.setOnSureLisener(onSureLisener);

        dialog.show();
    }

    @BindView(R.id.start_data_tv)
    TextView startDataTv;
    @BindView(R.id.end_data_tv)
    TextView endDataTv;
    /**
     * Formats the picked date as year-month-day for the label that dateField selects.
     * Calendar.MONTH counts from 0, hence the +1. Month and day are not zero-padded, so
     * single-digit values stay one character. This text is later sent unchanged as the discount
     * start or end time.
     */
    OnSureLisener onSureLisener = new OnSureLisener() {
        @Override
        public void onSure(Date date) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            L.e("确定选择了：" + calendar.get(Calendar.YEAR));
            if (dateField == 0)
                startDataTv.setText(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH));
            else
                endDataTv.setText(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH));
        }
    };
}
