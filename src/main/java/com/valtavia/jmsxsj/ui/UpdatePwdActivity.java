/*
 * Lets the user reset their password with an SMS code. One button asks the server to send a code
 * to the entered phone number and then starts a 60-second countdown on that button; another
 * submits the phone, code and new password. The send request goes through HttpUtils and answers
 * through a main-thread Handler, while the submit goes through Retrofit; both show a dialog first
 * and close it in every response path. A successful change clears the saved uid, reopens the app
 * and exits. The countdown state is shared between a Timer thread that decrements it and a
 * main-thread Handler that redraws the button.
 */
package com.valtavia.jmsxsj.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtavia.jmsxsj.Constants;
import com.valtavia.jmsxsj.MyApplication;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.base.Base2Activity;
import com.valtavia.jmsxsj.entity.BaseResp;
import com.valtavia.jmsxsj.manager.ActivityStackManager;
import com.valtavia.jmsxsj.net.HttpUtils;
import com.valtavia.jmsxsj.utils.JsonUtils;
import com.valtavia.jmsxsj.utils.MyTextUtils;
import com.valtavia.jmsxsj.utils.RequestBodyUtil;
import com.valtavia.jmsxsj.utils.SharedUtil;
import com.valtavia.jmsxsj.utils.T;

import java.net.HttpURLConnection;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdatePwdActivity extends Base2Activity {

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
    @BindView(R.id.passowrd_et)
    EditText passowrdEt;
    @BindView(R.id.toggle_pwd)
    ToggleButton togglePwd;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    @BindView(R.id.parent_layout)
    LinearLayout layout;
    /**
     * These fields are overwritten from the inputs on each send or submit, so they hold the values
     * last read rather than the live text.
     */
    private String phone  ="";
    private String password = "";
    private String code="";
    @Override
    public int setContentViewId() {
        return R.layout.activity_update_pwd;
    }

    @Override
    protected void initView() {
        titleTv.setText("修改密码");
        // The toggle decides whether the password field shows plain or masked text; see
        // pwdToggleListener.
        togglePwd.setOnCheckedChangeListener(pwdToggleListener);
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
            case R.id.commit_btn:// 提交请求
                updatePwd();

                break;
        }
    }



    public void sendCode() {
        // The phone is validated before any dialog or request, so an invalid number only shows a
        // toast.
        phone = phoneEt.getText().toString().trim();
        if (!MyTextUtils.isMobile(phone)) {
            T.s("请输入正确的手机号");
            return;
        }
        showDialog();
        // The what-code 67 must match the check in the handler below; a reply with any other what
        // value only closes the dialog.
        String json = JsonUtils.addJsonSendMsg(phone, 4);
        HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "App/public/tel_verify", json, 67, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The dialog is closed before parsing, so it is gone even when the body fails to
                // parse and only a stack trace is printed.
                closeDialog();
                try {
                    if (msg.what == 67) {
                        JSONObject rootJsonObject = new JSONObject(msg.obj.toString());
                        // This local code is the server's status value; inside this handler it
                        // hides the field that holds the SMS code.
                        int code = rootJsonObject.optInt("code");
                        if (code == 200) {
                            T.s("验证码发送成功");
                            // Only a 200 status starts the countdown; any other status shows the
                            // server's msg text and leaves the button as it was.
                            Timing();
                        } else {
                            T.s(rootJsonObject.optString("msg"));
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    private void updatePwd(){
        // token and uid come from shared preferences and are sent with the request; they are read
        // here, before validation.
        String token = SharedUtil.getString(mContext, "token");
        String uid = SharedUtil.getString(mContext, "uid");
        phone = phoneEt.getText().toString().trim();
        code = yanzhengmaEt.getText().toString().trim();
        password = passowrdEt.getText().toString().trim();
        // checkData decides whether the three values are usable; when it returns false, no dialog
        // or request is started.
        if (!MyTextUtils.checkData(phone, code, password)) {
            return;
        }
        showDialog();
        String json  = JsonUtils.addJsonUpdatePwd(token,uid,phone,code,password);
        retrofitRequestInterface.edit_pwd(RequestBodyUtil.getBody(json)).enqueue(new Callback<BaseResp>() {
            @Override
            public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                closeDialog();
                // isSuccessful accepts any 2xx status, and the second test narrows that to exactly
                // 200, so a 204 reply, for example, counts as a failure.
                if (!response.isSuccessful()||response.code()!= HttpURLConnection.HTTP_OK){
                    T.s("修改密码失败");
                    return;
                }
                BaseResp  baseResp = response.body();
                // A null body closes the dialog and shows no message.
                if (baseResp!=null){
                    if (baseResp.getCode()==200) {
                        T.s("修改密码成功！");
                        // The uid is cleared before reOpenApp and exit, so the stored uid is
                        // already empty when the app opens again.
                        SharedUtil.saveString(mContext, "uid", "");
                        reOpenApp();
                        MyApplication.exit();
                    }else {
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
     * Checked shows the password as plain text; unchecked masks it.
     */
    CompoundButton.OnCheckedChangeListener pwdToggleListener = new CompoundButton.OnCheckedChangeListener() {
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                // 选择，可见
                passowrdEt.setTransformationMethod(HideReturnsTransformationMethod
                        .getInstance());
            } else {
                passowrdEt.setTransformationMethod(PasswordTransformationMethod
                        .getInstance());
            }
            // The cursor goes after the trimmed text. The trimmed length never exceeds the raw
            // length, so the index stays in range, and empty text leaves the cursor alone.
            String pwd = passowrdEt.getText().toString().trim();
            if (!TextUtils.isEmpty(pwd))
                passowrdEt.setSelection(pwd.length());
        }

    };

    /**
     * 倒计时
     */
    private Timer timer;
    private TimerTask task;
    /**
     * Written on the Timer's thread and read by the handler on the main thread.
     */
    private int secondsLeft;
    /**
     * Button changes happen here because the TimerTask runs on the Timer's own thread, and views
     * may only be touched from the main thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Posted once per second by the countdown task after secondsLeft has already been
            // decremented. Example: starting at 60, the first tick shows "(59)". The 60th tick
            // sees 0 (or less, when two ticks ran before this one was handled), cancels the timer
            // and task, and re-enables the button.
            if (msg.what == 1) {
                if (secondsLeft <= 0) {
                    if (timer != null) {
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
                    // Disabling the button again on every tick keeps it locked for the whole
                    // count.
                    yanzhengmaBtn.setEnabled(false);
                    yanzhengmaBtn.setText("获取验证码(" + secondsLeft + ")");
                }
            }
        }
    };

    public void Timing() {
        // Resetting to 60 and cancelling the previous task makes a repeated call restart the
        // count. Without this, two tasks would decrement secondsLeft on the same timer.
        secondsLeft = 60;
        // The Timer is created lazily and then reused. The handler and onDestroy set it to null
        // after cancelling it, because a cancelled java.util.Timer cannot schedule new tasks.
        if (timer == null) {
            timer = new Timer();
        }
        if (task != null) {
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
        // The first tick comes after one second and the rest follow every second, so 60 ticks take
        // about 60 seconds.
        timer.schedule(task, 1000, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the Timer drops its scheduled task, so no further ticks are posted after the
        // activity is destroyed; messages already queued can still reach the handler.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
