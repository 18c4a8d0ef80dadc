/*
 * Resets a forgotten password in two steps. sendCode checks the phone number and posts it with
 * type 2 to tel_verify through HttpUtils, whose reply reaches the handler under what 67. A 200
 * code there starts Timing, a 60-second countdown whose task posts what 1 to the same handler each
 * second to update the code button. forgetPwd checks the four fields and posts them through
 * Retrofit; on code 200 it sets the result for LoginActivity and closes the screen. onDestroy
 * cancels the timer.
 */
package com.valtavia.jmsxsj.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtavia.jmsxsj.Constants;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.base.Base2Activity;
import com.valtavia.jmsxsj.entity.BaseResp;
import com.valtavia.jmsxsj.manager.ActivityStackManager;
import com.valtavia.jmsxsj.net.HttpUtils;
import com.valtavia.jmsxsj.utils.JsonUtils;
import com.valtavia.jmsxsj.utils.MyTextUtils;
import com.valtavia.jmsxsj.utils.RequestBodyUtil;
import com.valtavia.jmsxsj.utils.T;

import java.net.HttpURLConnection;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 忘记密码: sends an SMS code to the entered phone, then sets a new password with that code.
 * On success it returns LoginActivity.REGISTER_BACK (101) with the extras "phone" and "pwd".
 */
public class ForgetPwdActivity extends Base2Activity {

    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.yanzhengma_et)
    EditText yanzhengmaEt;
    @BindView(R.id.yanzhengma_btn)
    Button yanzhengmaBtn;
    @BindView(R.id.new_pwd_et)
    EditText newPwdEt;
    @BindView(R.id.confirm_pwd_et)
    EditText confirmPwdEt;
    @BindView(R.id.commit_btn)
    Button commitBtn;

    /**
     * Type of the SMS code sent through tel_verify for a forgotten password (3 is the bank card,
     * 4 the password change).
     */
    private static final int SMS_TYPE_FORGET = 2;

    /**
     * Filled from the form on each send or submit; the success callback reads phone and password
     * from here to return them.
     */
    private String phone = "";
    private String password = "";
    private String code = "";

    @Override
    public int setContentViewId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView() {
        titleTv.setText("忘记密码");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {

    }

    @OnClick({R.id.left_img, R.id.yanzhengma_btn, R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                ActivityStackManager.getActivityStackManager().popActivity(this);
                break;
            case R.id.yanzhengma_btn: // 发送短信验证码
                sendCode();
                break;
            case R.id.commit_btn: // 重置密码
                forgetPwd();
                break;
        }
    }

    /**
     * 获取验证码
     */
    public void sendCode() {
        phone = phoneEt.getText().toString().trim();
        // An invalid number stops here with a toast, before the dialog opens, so no request is
        // sent.
        if (!MyTextUtils.isMobile(phone)) {
            T.s("请输入正确的手机号");
            return;
        }
        // Closed in the handler's case 67, which HttpUtils reaches on success and on failure
        // alike.
        showDialog();
        String json = JsonUtils.addJsonSendMsg(phone, SMS_TYPE_FORGET);
        // 67 is the what under which HttpUtils posts the reply; the handler's case must use the
        // same number.
        HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "App/public/tel_verify", json, 67, handler);
    }

    /**
     * 重置密码
     */
    private void forgetPwd() {
        phone = phoneEt.getText().toString().trim();
        code = yanzhengmaEt.getText().toString().trim();
        password = newPwdEt.getText().toString().trim();
        String confirmPwd = confirmPwdEt.getText().toString().trim();
        // When checkData rejects the input the method returns before the dialog opens, so no
        // request is sent.
        if (!MyTextUtils.checkData(phone, password, confirmPwd, code)) {
            return;
        }
        showDialog();
        String json = JsonUtils.addJsonForgetPwd(phone, code, password);
        retrofitRequestInterface.forget(RequestBodyUtil.getBody(json)).enqueue(new Callback<BaseResp>() {
            @Override
            public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                closeDialog();
                // An HTTP error status ends with a generic toast; the body's own code is read only
                // for a 200 reply.
                if (!response.isSuccessful() || response.code() != HttpURLConnection.HTTP_OK) {
                    T.s("重置密码失败");
                    return;
                }
                BaseResp baseResp = response.body();
                // A null body leaves the screen as it is, with no message.
                if (baseResp != null) {
                    if (baseResp.getCode() == 200) {
                        T.s("重置密码成功");
                        // LoginActivity puts the phone back into its form.
                        Intent intent = new Intent();
                        intent.putExtra("phone", phone);
                        intent.putExtra("pwd", password);
                        // The result code is REGISTER_BACK, not RESULT_OK, so LoginActivity has to
                        // match on that value.
                        setResult(LoginActivity.REGISTER_BACK, intent);
                        // popActivity finishes this screen and takes it off the stack, which
                        // delivers the result to LoginActivity.
                        ActivityStackManager.getActivityStackManager().popActivity(mActivity);
                    } else {
                        T.s(baseResp.getMsg());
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

    /**
     * Main-looper handler: 67 is the reply of tel_verify, 1 a countdown tick posted by Timing.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Trace: Timing sets 60, and the first tick a second later lowers it to 59 and
                    // shows (59). The sixtieth tick reaches 0, cancels timer and task and restores
                    // the button.
                    if (secondsLeft <= 0) {
                        if (timer != null) {
                            // Setting it to null makes the next Timing build a new Timer, since a
                            // cancelled Timer takes no more tasks.
                            timer.cancel();
                            timer = null;
                        }
                        if (task != null) {
                            task.cancel();
                            task = null;
                        }
                        yanzhengmaBtn.setEnabled(true);
                        yanzhengmaBtn.setText("获取验证码");
                    } else {
                        yanzhengmaBtn.setEnabled(false);
                        yanzhengmaBtn.setText("获取验证码(" + secondsLeft + ")");
                    }
                    break;
                case 67:
                    closeDialog();
                    try {
                        JSONObject rootJsonObject = new JSONObject(msg.obj.toString());
                        // optInt gives 0 when code is missing, so such a reply counts as a failure
                        // and shows msg, or an empty text.
                        if (rootJsonObject.optInt("code") == 200) {
                            T.s("验证码发送成功");
                            // The countdown starts only once the server accepts, so after a failed
                            // send the button stays usable.
                            Timing();
                        } else {
                            T.s(rootJsonObject.optString("msg"));
                        }
                    } catch (JSONException e) {
                        // A reply that is not JSON leaves the dialog closed and shows nothing.
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * 倒计时
     */
    private Timer timer;
    private TimerTask task;
    private int secondsLeft;

    public void Timing() {
        // Resets the count to 60 each time, even while a countdown is running.
        secondsLeft = 60;
        if (timer == null) {
            timer = new Timer();
        }
        if (task != null) {
            // Cancelling the old task keeps two tasks from lowering the same counter.
            task.cancel();
        }
        task = new TimerTask() {
            @Override
            public void run() {
                secondsLeft--;
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        };
        // First tick after one second, then one every second. The task runs on the Timer's thread
        // and only posts messages, so the button changes on the main thread.
        timer.schedule(task, 1000, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer also ends its scheduled task, so the ticks stop along with the
        // screen.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
