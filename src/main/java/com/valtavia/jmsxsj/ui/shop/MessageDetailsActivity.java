/*
 * Shows one message's detail. initView takes the ProInfo passed as the "info" extra and posts its
 * id as {"id": ...} to the msg_detail endpoint. On a code 200 reply the data field is parsed with
 * Gson into a ProInfo that fills the name, content and time views. Any other code or an unparsable
 * reply leaves the views as the layout defines them.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valtavia.jmsxsj.Constants;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.base.Base2Activity;
import com.valtavia.jmsxsj.bean.ProInfo;
import com.valtavia.jmsxsj.net.HttpUtils;
import com.valtavia.jmsxsj.utils.TimeUtil;

import org.json.JSONException;
import org.json.JSONObject;

//消息详情
public class MessageDetailsActivity extends Base2Activity {


    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.time_tv)
    TextView timeTv;

    @Override
    protected void initView() {
        titleTv.setText("消息详情");

        // Expects the starting intent to carry a Parcelable ProInfo under "info"; only its id is
        // used.
        ProInfo info = getIntent().getParcelableExtra("info");
        getMessageDetail(info);
    }


    private void getMessageDetail(ProInfo info) {
        JSONObject object = new JSONObject();
        try {
            object.put("id", info.getId());


            // Request number 33 is matched by the case below, and any other what value is ignored.
            HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "App/refund/msg_detail", object.toString(), 33, new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case 33:
                            try {
                                JSONObject object = new JSONObject(msg.obj.toString());
                                int code = object.optInt("code");
                                if (code == 200) {
                                    String data = object.optString("data");
                                    // data is the raw JSON text of the data field, and Gson maps
                                    // it onto ProInfo to supply the message and add_time shown
                                    // below.
                                    ProInfo detail = new Gson().fromJson(data, ProInfo.class);
                                    showMessageData(detail);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showMessageData(ProInfo info) {
        // The heading is fixed text; only the content and the time come from the reply.
        nameTv.setText("新消息");
        contentTv.setText(info.getMessage());
        // add_time is multiplied by 1000 in long arithmetic before formatting, so 90 becomes 90000
        // and large values cannot overflow int.
        timeTv.setText(TimeUtil.getTimeDateFormat(info.getAdd_time() * 1000L));
    }

    @Override
    protected void initData() {

    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_message_details;
    }


    @OnClick(R.id.left_img)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void setEvent() {

    }
}
