/*
 * Runs the login screen, which offers four ways in: account and password, phone and SMS code,
 * WeChat, and QQ. Password and code logins go through a Retrofit interface and handle the
 * LoginResp in their callbacks. WeChat and QQ logins first get an openid from the SDK, then post
 * it with HttpUtils, and the reply arrives on the shared main-looper handler under what 34. Every
 * successful path saves uid, token and shop id with SharedUtil and replaces this screen with
 * MainActivity. A failed third-party login opens a bind dialog whose request replies under what
 * 333, and the same handler also drives the 60-second countdown on the code button.
 */
package com.valtavia.jmsxsj.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.valtavia.jmsxsj.Constants;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.base.Base2Activity;
import com.valtavia.jmsxsj.entity.LoginResp;
import com.valtavia.jmsxsj.manager.ActivityStackManager;
import com.valtavia.jmsxsj.net.HttpUtils;
import com.valtavia.jmsxsj.utils.JsonUtils;
import com.valtavia.jmsxsj.utils.L;
import com.valtavia.jmsxsj.utils.MyTextUtils;
import com.valtavia.jmsxsj.utils.QQUtils;
import com.valtavia.jmsxsj.utils.RequestBodyUtil;
import com.valtavia.jmsxsj.utils.SharedUtil;
import com.valtavia.jmsxsj.utils.T;
import com.valtavia.jmsxsj.wxapi.WXEntryActivity;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result code 118 is set on both back exits, the back image and the system back key. REGISTER_BACK
 * is passed on only when the ID-upload screen returns it, so the caller can tell the two exits
 * apart.
 */
public class LoginActivity extends Base2Activity {

    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.yanzhengma_et)
    EditText yanzhengmaEt;
    @BindView(R.id.yanzhengma_btn)
    Button yanzhengmaBtn;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.login_wx_iv)
    ImageView wxImg;
    @BindView(R.id.login_qq_iv)
    ImageView qqImg;
    @BindView(R.id.toggle_pwd)
    ToggleButton togglePwd;
    @BindView(R.id.login_register_tv)
    TextView loginRegisterTv;
    @BindView(R.id.login_pwd_tv)
    TextView loginPwdTv;
    @BindView(R.id.login_forget_pwd_tv)
    TextView loginForgetPwdTv;
    @BindView(R.id.login_yzm_tv)
    TextView loginYzmTv;
    @BindView(R.id.login_zhanghao_et)
    EditText loginZhanghaoEt;
    @BindView(R.id.login_zhanghao_view)
    View loginZhanghaoView;
    @BindView(R.id.login_yzm_view)
    View loginYzmView;
    @BindView(R.id.zhanghao_layout)
    RelativeLayout zhanghaoLayout;
    @BindView(R.id.mima_layout)
    RelativeLayout mimaLayout;
    @BindView(R.id.shoujihao_layout)
    LinearLayout shoujihaoLayout;
    @BindView(R.id.yanzhengma_layout)
    RelativeLayout yanzhengmaLayout;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.passowrd_et)
    EditText passowrdEt;
    @BindView(R.id.qingkong_iv)
    ImageView qingkongIv;
    /**
     * Used as the request code for both RegisterActivity and ForgetPwdActivity. onActivityResult
     * also compares result codes against it and then reads a phone extra from the returned Intent.
     */
    public static final int REGISTER_BACK = 101;
    public static final int FORGET_PWD_BACK = 201;
    /**
     * These three fields hold the last values read from the input fields by startLogin and
     * sendCode, and each call overwrites them.
     */
    private String phone = "";
    private String password = "";
    private String code = "";
    //默认账号登录
    private int loginType = 1;

    /**
     * Stores the device ID in szImei and returns it. A SecurityException, thrown when
     * READ_PHONE_STATE is not granted, leaves szImei empty, so a denied permission yields ""
     * rather than a crash.
     */
    public String PhoneInfo() {
        TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            szImei = tm.getDeviceId();
        } catch (SecurityException e) {
            // 未授予读取手机状态权限，或系统不再向应用提供设备号
            szImei = "";
        }
        return szImei;
    }

    //1.定义一个变量，用来接受用户选择的状态是ture还是false
    CompoundButton.OnCheckedChangeListener loginToggleListener = new CompoundButton.OnCheckedChangeListener() {
        //  重写这个方法，当状态改变时会执行这个方法，boolean为当前状态：ture的话为选中状态、false时为非选中状态
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // Checked shows the password in plain text and unchecked masks it. The text itself
            // stays the same in both states.
            if (isChecked) {
                passowrdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                passowrdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Places the cursor at the length of the trimmed text. For "ab  " (length 4) the
            // cursor lands at index 2, before the trailing spaces, and an empty field skips
            // setSelection entirely.
            String pwd = passowrdEt.getText().toString().trim();
            if (!TextUtils.isEmpty(pwd)) {
                //切换状态后更新光标得位置
                passowrdEt.setSelection(pwd.length());
            }

        }
    };

    /**
     * Attached in initView to the account field loginZhanghaoEt, not phoneEt. It shows the clear
     * icon whenever the field holds any text and hides it when the field is empty.
     */
    TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String phone = editable.toString();
            if (!TextUtils.isEmpty(phone)) {
                if (phone.length() > 0) {
                    qingkongIv.setVisibility(View.VISIBLE);
                } else {
                    qingkongIv.setVisibility(View.GONE);
                }
            } else {
                qingkongIv.setVisibility(View.GONE);
            }

        }
    };

    /**
     * Requests the permission first so the device ID can be read at login, then wires the toggle
     * and the text watcher. finish() does not end this method, so the WeChat API below is still
     * created and registered even when the screen is skipped.
     */
    @Override
    protected void initView() {
        requestPermission();

        togglePwd.setOnCheckedChangeListener(loginToggleListener);
        loginZhanghaoEt.addTextChangedListener(phoneWatcher);

        // A stored uid from an earlier login sends the user straight to MainActivity. This is the
        // same key that every successful login path writes.
        if (!TextUtils.isEmpty(SharedUtil.getString(mContext, "uid"))) {
            startActivity(new Intent(mContext, MainActivity.class));
            finish();
        }

        //微信登陆
        api = WXAPIFactory.createWXAPI(LoginActivity.this, APP_ID, false);
        // WXLogin relies on this registered api for isWXAppInstalled and sendReq, so initView must
        // run before any WeChat click.
        api.registerApp(APP_ID);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {

    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_login;
    }

    /**
     * A single ButterKnife handler serves ten views and dispatches on the view ID.
     */
    @OnClick({R.id.login_btn, R.id.login_register_tv, R.id.login_forget_pwd_tv, R.id.login_wx_iv,
            R.id.back_img, R.id.yanzhengma_btn, R.id.login_pwd_tv, R.id.login_yzm_tv, R.id.qingkong_iv,
            R.id.login_qq_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                startLogin();
                break;
            case R.id.login_register_tv:
                // Register and forgot-password share the REGISTER_BACK request code, so
                // onActivityResult handles their results through the same branch.
                startActivityForResult(new Intent(mContext, RegisterActivity.class), REGISTER_BACK);
                break;
            case R.id.login_forget_pwd_tv:
                startActivityForResult(new Intent(mContext, ForgetPwdActivity.class), REGISTER_BACK);
                break;
            case R.id.login_wx_iv:
                //微信登陆
                qqOrWeiChat = "1";
                // Setting qqOrWeiChat to "1" makes showBangDialog send weiChatOpenId with sftype 1
                // if the WeChat login later fails.
                WXLogin();
                break;
            case R.id.back_img:
                // The back image sets the same 118 result as onBackPressed, then removes this
                // activity through the stack manager instead of calling finish directly.
                setResult(118);
                ActivityStackManager.getActivityStackManager().popActivity(LoginActivity.this);
                break;
            case R.id.yanzhengma_btn:
                sendCode();
                break;
            case R.id.login_pwd_tv:
                //账号密码登陆
                loginType = 1;
                shoujihaoLayout.setVisibility(View.GONE);
                yanzhengmaLayout.setVisibility(View.GONE);
                zhanghaoLayout.setVisibility(View.VISIBLE);
                mimaLayout.setVisibility(View.VISIBLE);
                loginYzmView.setVisibility(View.INVISIBLE);
                loginZhanghaoView.setVisibility(View.VISIBLE);
                loginPwdTv.setTextColor(getResources().getColor(R.color.color_52af06));
                loginYzmTv.setTextColor(getResources().getColor(R.color.text_333333));
                break;
            case R.id.login_yzm_tv:
                // Switches to the code tab, the mirror image of the password tab. Note that it
                // shows phoneEt, which is a different field from the account field the password
                // tab uses.
                loginType = 2;
                //验证码登陆
                shoujihaoLayout.setVisibility(View.VISIBLE);
                yanzhengmaLayout.setVisibility(View.VISIBLE);
                zhanghaoLayout.setVisibility(View.GONE);
                mimaLayout.setVisibility(View.GONE);
                loginYzmView.setVisibility(View.VISIBLE);
                loginZhanghaoView.setVisibility(View.INVISIBLE);
                loginPwdTv.setTextColor(getResources().getColor(R.color.text_333333));
                loginYzmTv.setTextColor(getResources().getColor(R.color.color_52af06));
                break;
            case R.id.qingkong_iv:
                //清空
                loginZhanghaoEt.setText("");
                break;
            case R.id.login_qq_iv:
                qqOrWeiChat = "2";
                //qq登陆
                QQLogin();
                break;
        }
    }

    /**
     * Installs the result listener on WXEntryActivity before sending the auth request, because the
     * result comes back through that listener later. The listener is installed even when WeChat is
     * missing and the method returns early. The callback indexes four strings (openid, nickname,
     * avatar URL, unionid) but sends only openid, to wx_login with user_type "1", and the reply
     * reaches handler under what 34.
     */
    private void WXLogin() {

        WXEntryActivity.setOnBackListener(new WXEntryActivity.OnBackListener() {
            @Override
            public void onBack(String... user) {
                weiChatOpenId = user[0];
                String nickname = user[1];
                String headimgurl = user[2];
                String unionid = user[3];
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("openid", weiChatOpenId);
                    jsonObject.put("user_type", "1");
                    HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "app/public/wx_login", jsonObject.toString(), 34, handler);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

        if (!api.isWXAppInstalled()) {
            T.s(mContext, "请先安装微信");
            return;
        }
        // The snsapi_userinfo scope asks WeChat for profile access, and WeChat echoes the state
        // string back in its response.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    private IWXAPI api;
    /**
     * Must match the ID passed to createWXAPI and registerApp in initView.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID"; //应用ID
    public static final String APP_SECRECT = "YOUR_WECHAT_APP_SECRET"; //密钥

    private Map<String, String> parseXML(String xml) {
        Map<String, String> map = new HashMap<>();
        ByteArrayInputStream input = new ByteArrayInputStream(xml.getBytes());
        XmlPullParser pullParser = Xml.newPullParser();
        try {
            pullParser.setInput(input, "UTF-8");
            int event = pullParser.getEventType();

            while (event != XmlPullParser.END_DOCUMENT) {
                String nodeName = pullParser.getName();
                switch (event) {
                    case XmlPullParser.START_TAG:
                        if ("return_code".equals(nodeName)
                                || "result_code".equals(nodeName)
                                || "err_code".equals(nodeName)
                                || "err_code_des".equals(nodeName)
                                || "return_msg".equals(nodeName)
                                || "appid".equals(nodeName)
                                || "mch_id".equals(nodeName)
                                || "prepay_id".equals(nodeName))
                            map.put(nodeName, pullParser.nextText());
                        break;
                    default:
                        break;
                }
                event = pullParser.next();
            }
            input.close();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Sets the result before the default back handling finishes the activity, so the caller still
     * receives 118.
     */
    @Override
    public void onBackPressed() {
        setResult(118);
        super.onBackPressed();
    }

    /**
     * PhoneInfo writes this field, and startLogin refreshes it before each login so the JPush
     * alias uses the current value.
     */
    String szImei = "";
    /**
     * Branches on loginType. Each branch reads its own fields, validates them, shows the progress
     * dialog and sends an async Retrofit call. Both callbacks close the dialog first. A failed
     * validation returns before showDialog, so no dialog is left open.
     */
    private void startLogin() {

        szImei = PhoneInfo();
        //账号密码登录
        if (loginType == 1) {
            L.i("开始密码登陆");
            phone = loginZhanghaoEt.getText().toString().trim();
            password = passowrdEt.getText().toString().trim();
            if (!MyTextUtils.checkData(phone, password)) {
               return;
            }

            showDialog();
            // The request body gets its device ID from a second PhoneInfo call, which yields the
            // same value just stored in szImei.
            retrofitRequestInterface.login(RequestBodyUtil.getBody(JsonUtils.addJsonZhanghaoLogin(phone, password, PhoneInfo())))
                    .enqueue(new Callback<LoginResp>() {
                        @Override
                        public void onResponse(Call<LoginResp> call, Response<LoginResp> response) {
                            closeDialog();
                            // Success requires HTTP status exactly 200 and then a business code of
                            // 200 inside the body. A 2xx status other than 200 falls through to
                            // the username and password hint.
                            if (response.isSuccessful() && response.code() == 200) {
                                LoginResp vo = response.body();
                                if (vo.getCode() == 200) {
                                    T.s("登陆成功");
                                    L.i("登录成功：uid= " + vo.getData().getUid());
                                    Log.i("toby", "szImei---------->: " + szImei);
                                    // Sets the JPush alias to the device ID with sequence 1. The
                                    // SMS-code branch and the third-party handlers do not set an
                                    // alias.
                                    JPushInterface.setAlias(mContext, 1, szImei);
                                    L.i("登录成功：shop_information_id= " + vo.getData().getShop_information_id());
                                    // These three keys form the saved session; initView checks uid
                                    // on the next launch to skip this screen.
                                    SharedUtil.saveString(mContext, "uid", vo.getData().getUid());
                                    SharedUtil.saveString(mContext, "token", vo.getData().getToken());
                                    SharedUtil.saveString(mContext, "shop_id", vo.getData().getShop_information_id());
                                    startActivity(new Intent(mContext, MainActivity.class));
                                    finish();
                                } else {
                                    String msg = vo.getMsg();

                                    // The message is matched literally. For this status the
                                    // session is saved anyway and the ID-card upload screen opens
                                    // with request 100; if that screen returns REGISTER_BACK,
                                    // onActivityResult closes this screen too. Every other message
                                    // is only shown as a toast.
                                    if (msg.equals("未通过审核")) {
                                        SharedUtil.saveString(mContext, "uid", vo.getData().getUid());
                                        SharedUtil.saveString(mContext, "token", vo.getData().getToken());
                                        SharedUtil.saveString(mContext, "shop_id", vo.getData().getShop_information_id());
                                        startActivityForResult(new Intent(mContext, UploadShenfenzhengActivity.class), 100);
                                    }

                                    T.s(vo.getMsg());
                                }
                            } else {
                                T.s("登陆失败，请检查用户名和密码是否正确");
                            }
                        }

                        @Override
                        public void onFailure(Call<LoginResp> call, Throwable e) {
                            closeDialog();
                            // Covers transport errors and any exception thrown while converting
                            // the response.
                            T.s("登陆失败，请检查网络");
                        }
                    });

            //验证码登录
        } else {
            // Code login reads phoneEt and the code field, not the account and password fields,
            // and on success saves the same three session keys.
            L.i("开始验证码登陆");
            phone = phoneEt.getText().toString().trim();
            code = yanzhengmaEt.getText().toString().trim();
            // An invalid pair stops here before the dialog is shown, and MyTextUtils decides
            // whether to give feedback.
            if (!MyTextUtils.checkCodeData(phone, code)) {
                return;
            }
            showDialog();
            retrofitRequestInterface.sms_login(RequestBodyUtil.getBody(JsonUtils.addJsonCodeLogin(phone, code, PhoneInfo())))
                    .enqueue(new Callback<LoginResp>() {
                        @Override
                        public void onResponse(Call<LoginResp> call, Response<LoginResp> response) {
                            closeDialog();
                            if (response.isSuccessful() && response.code() == 200) {
                                LoginResp vo = response.body();
                                if (vo.getCode() == 200) {
                                    //登录成功
                                    LoginResp.DataBean datas = vo.getData();
                                    SharedUtil.saveString(mContext, "uid", datas.getUid());
                                    SharedUtil.saveString(mContext, "token", datas.getToken());
                                    SharedUtil.saveString(mContext, "shop_id", datas.getShop_information_id());
                                    T.s("登陆成功");
                                    startActivity(new Intent(mContext, MainActivity.class));
                                    finish();
                                } else {
                                    T.s(vo.getMsg());
                                }
                            } else {
                                T.s("登陆失败，请检查用户名和密码是否正确");
                            }
                        }

                        @Override
                        public void onFailure(Call<LoginResp> call, Throwable e) {
                            closeDialog();
                            T.s("登陆失败，请检查网络");
                        }
                    });
        }


    }

    /**
     * 动态获取读取手机状态权限
     */
    private void requestPermission() {
        // 检测读取手机状态权限
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        // The grant result is not awaited here. startLogin calls PhoneInfo again anyway, so a
        // later grant is picked up and a denial gives an empty ID.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // 申请动态权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            PhoneInfo();
        }
    }


    /**
     * The checks below are independent and not exclusive, so a single result can pass through
     * several of them in order.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 100 is the ID-upload screen. A REGISTER_BACK result is forwarded to this
        // screen's caller and the screen is popped. Because the result code is REGISTER_BACK, the
        // phone-prefill block further down runs as well.
        if (requestCode==100 && resultCode==REGISTER_BACK){
            L.e("入库成功， 返回，身份证页面返回，关闭页面");
            setResult(REGISTER_BACK);
            ActivityStackManager.getActivityStackManager().popActivity(mActivity);
        }

        // 0 equals Activity.RESULT_CANCELED, so any child screen that returns cancelled triggers a
        // fresh read of the device ID.
        if (resultCode == 0) {
            PhoneInfo();
        }
        // Pre-fills phoneEt, the code-login field, with the returned phone. A null data Intent or
        // a missing extra raises an exception that is caught and ignored, leaving the field
        // unchanged.
        if (resultCode == REGISTER_BACK) {
            try {
                String phone = data.getStringExtra("phone");
                String pwd = data.getStringExtra("pwd");
                if (!phone.isEmpty()) {
                    phoneEt.setText(phone);
                }
            } catch (Exception e) {
                e.fillInStackTrace();
            }

        }

        //qq登陆回调
        if (requestCode == 11101) {
            // Hands request 11101 to the QQ SDK. On completion the stored back callback receives
            // the current openId and the raw result string.
            Tencent.onActivityResultData(requestCode, resultCode, data, new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    if (back != null) {
                        back.onBack(openId, o.toString());
                    }
                }

                @Override
                public void onError(UiError uiError) {

                }

                @Override
                public void onCancel() {

                }
            });
        }

    }

    /**
     * Checks the phone with isMobile, posts {"mobile": phone} to App/public/yzm and handles the
     * reply on a one-off handler under what 1234. Only code 200 starts the countdown; any other
     * code toasts the server's msg.
     */
    public void sendCode() {

        phone = phoneEt.getText().toString().trim();
        if (!MyTextUtils.isMobile(phone)) {
            T.s("请输入正确的手机号");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showDialog();
        // The handler is bound to the main looper, so closeDialog and the toasts in handleMessage
        // run on the UI thread whatever thread HttpUtils replies from.
        HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "App/public/yzm", jsonObject.toString(), 1234, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1234) {
                    // The dialog is closed before parsing, so it still closes even if the reply is
                    // not valid JSON.
                    closeDialog();
                    String result = msg.obj.toString();
                    Log.i("result", "获取验证码--------" + result);

                    try {
                        JSONObject object = new JSONObject(result);
                        int code = object.optInt("code");
                        if (code == 200) {
                            T.s("验证码发送成功");
                            Timing();

                        } else {
                            T.s(object.optString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });

    }

    private Timer timer;
    private TimerTask task;

    /**
     * Restarts a 60-second countdown. It resets secondsLeft, reuses or creates the Timer, and
     * cancels any earlier task so two tasks never count at once. It then ticks every second after
     * a one-second delay. For example, the first tick leaves 59 and the button shows 获取验证码(59);
     * after 60 ticks the value is 0 and the handler stops everything.
     */
    public void Timing() {

        secondsLeft = 60;
        if (timer == null) {
            timer = new Timer();
        }

        if (task != null) {
            task.cancel();
        }
        task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread, so it only decrements the count and posts what 1.
                // Every button update happens in handler on the main thread.
                secondsLeft--;
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);

            }
        };

        timer.schedule(task, 1000, 1000);

    }

    /**
     * Written on the Timer thread and read by handler on the main thread.
     */
    private int secondsLeft;

    /**
     * A main-looper handler shared by the countdown (what 1) and by the HttpUtils calls that pass
     * it in: 34 for WeChat or QQ login replies and 333 for bind replies.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // At zero, both timer and task are cancelled and set to null, so the next
                    // Timing call builds a fresh Timer instead of scheduling on a cancelled one.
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
                        yanzhengmaBtn.setEnabled(false);
                        yanzhengmaBtn.setText("获取验证码(" + secondsLeft + ")");
                    }
                    break;
                case 45:
                    try {
                        JSONObject object = new JSONObject(msg.obj.toString());
                        object.optInt("code");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 34:
                    //微信登陆 或QQ登陆 返回

                    try {
                        // A reply with code 200 has its data string parsed by Gson into
                        // LoginResp.DataBean, and the same three session keys are saved. Any other
                        // code opens the bind dialog for the provider recorded in qqOrWeiChat.
                        JSONObject object = new JSONObject(msg.obj.toString());
                        int code = object.optInt("code");
                        if (code == 200) {
                            String data = object.optString("data");

                            LoginResp.DataBean datas = new Gson().fromJson(data, LoginResp.DataBean.class);
                            SharedUtil.saveString(mContext, "uid", datas.getUid());
                            SharedUtil.saveString(mContext, "token", datas.getToken());
                            SharedUtil.saveString(mContext, "shop_id", datas.getShop_information_id());

                            T.s("登陆成功");
                            startActivity(new Intent(mContext, MainActivity.class));
                            finish();
                        } else {
                            showBangDialog();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 333:
                    // Hides the loading dialog that showBangDialog opened, before parsing. A code
                    // other than 200 opens RegisterActivity without a request code, so that
                    // screen's result never comes back here.
                    hideLoadDialog();
                    try {
                        JSONObject object = new JSONObject(msg.obj.toString());
                        int code = object.optInt("code");
                        if (code == 200) {
                            String data = object.optString("data");

                            LoginResp.DataBean datas = new Gson().fromJson(data, LoginResp.DataBean.class);
                            SharedUtil.saveString(mContext, "uid", datas.getUid());
                            SharedUtil.saveString(mContext, "token", datas.getToken());
                            SharedUtil.saveString(mContext, "shop_id", datas.getShop_information_id());
                            T.s("登陆成功");
                            startActivity(new Intent(mContext, MainActivity.class));
                            finish();
                        } else {
                            startActivity(new Intent(mContext, RegisterActivity.class));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Cancelling the Timer also discards its scheduled task, so no more ticks reach handler after
     * the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Asks for an existing account and password to link to the third-party openid. The fields are
     * not trimmed, so a single space counts as filled. An empty field only toasts and closes the
     * dialog. Otherwise the request posts to app/public/login with reply code 333.
     */
    private void showBangDialog() {
        View view = getLayoutInflater().inflate(R.layout.bang_phone_layout, null);
        EditText editAccount = view.findViewById(R.id.editAccount);
        EditText editPwd = view.findViewById(R.id.editPwd);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        builder.setPositiveButton("绑定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String account = editAccount.getText().toString();
                String pwd = editPwd.getText().toString();
                if (account.equals("")) {
                    Toast.makeText(LoginActivity.this, "请输入账号", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                } else if (pwd.equals("")) {
                    Toast.makeText(LoginActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                } else {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("mobile", account);
                        jsonObject.put("password", pwd);
                        // Picks the openid by qqOrWeiChat: "1" selects weiChatOpenId and any other
                        // value selects loginOpenId.
                        jsonObject.put("openid", "1".equals(qqOrWeiChat) ? weiChatOpenId : loginOpenId);
                        jsonObject.put("sftype", qqOrWeiChat);//1 微信 2 QQ
                        // user_type is sent here as the number 1, while wx_login and qq_login send
                        // it as the string "1".
                        jsonObject.put("user_type", 1);
                        HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "app/public/login", jsonObject.toString(), 333, handler);
                        // Pairs with the hideLoadDialog call in handler case 333.
                        showLoadDialog();
                        dialog.dismiss();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }


    /**
     * "1" means WeChat and "2" means QQ. Each click sets it before its login starts, and
     * showBangDialog reads it afterwards, so it must still name the provider whose login just
     * failed.
     */
    String qqOrWeiChat = "1";

    /**
     * Copies the QQ openid into loginOpenId for the bind dialog and posts it to qq_login with
     * user_type "1". The reply goes to handler under what 34, the same as WeChat, and the
     * user-info JSON is only logged.
     */
    private void QQLogin() {
        qqOrWeiChat = "2";
        qqLogin(new QQUtils.OnReturnQQLoginData() {
            @Override
            public void onBack(String openId, String jsonStr) {
                loginOpenId = openId;
                Log.i("result", "--------返回------" + jsonStr);

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("openid", loginOpenId);
                    jsonObject.put("user_type", "1");
                    HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "app/public/qq_login", jsonObject.toString(), 34, handler);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Set by qqLogin. It is invoked from jsonLogin after user info arrives and also from
     * onActivityResult for request 11101.
     */
    QQUtils.OnReturnQQLoginData back = null;

    /**
     * Creates a new Tencent instance on each call and starts the login only when no valid session
     * exists. With a valid session nothing else happens, and back is never invoked from this path.
     */
    private void qqLogin(QQUtils.OnReturnQQLoginData back) {

        this.back = back;
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());

        if (!tencent.isSessionValid()) {

            tencent.login(LoginActivity.this, SCOPE, new IUiListener() {
                @Override
                public void onComplete(Object o) {

                    try {
                        // Parses the SDK result into JSON for jsonLogin. A result that is not
                        // valid JSON is printed and ends the flow.
                        JSONObject jsonObject = new JSONObject(o.toString());
                        jsonLogin(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(UiError uiError) {

                }

                @Override
                public void onCancel() {

                }
            });

        }

    }

    /**
     * Loads access_token, expires_in and openid into the Tencent instance so its QQToken can
     * authorise the user-info call, then fetches user info. If a key is missing, the exception is
     * printed and getUserInfo still runs with whatever token the instance already holds.
     */
    private void jsonLogin(JSONObject jsonObject) {
        try {

            String access_token = jsonObject.getString("access_token");
            String expires_in = jsonObject.getString("expires_in");
            openId = jsonObject.getString("openid");
            tencent.setAccessToken(access_token, expires_in);
            tencent.setOpenId(openId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        QQToken qqToken = tencent.getQQToken();
        UserInfo info = new UserInfo(getApplicationContext(), qqToken);
        info.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object o) {
                if (back != null) {
                    back.onBack(openId, o.toString());
                }
            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Created in qqLogin and used by jsonLogin, so jsonLogin must run only after qqLogin has set
     * it.
     */
    private Tencent tencent;

    /**
     * The permission scope passed to tencent.login.
     */
    private String SCOPE = "get_simple_userinfo";
    /**
     * openId is filled by jsonLogin and also passed to back from onActivityResult. loginOpenId is
     * QQLogin's copy for the bind dialog, and weiChatOpenId is set by the WeChat callback.
     */
    String openId = "";
    String loginOpenId;
    String weiChatOpenId;
}
