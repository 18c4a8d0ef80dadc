/*
 * Receives the WeChat SDK's callbacks for this app and turns a successful sign-in into a user
 * profile. onCreate and onNewIntent pass the intent to the IWXAPI, which calls onReq or onResp.
 * onResp starts a worker thread for an authorized SendAuth answer and finishes at once for any
 * other answer. getUserInfo makes two blocking OkHttp GETs, the code exchange and then the profile
 * read, and through mainHandler posts either the result to the static listener or an error toast,
 * finishing the activity in both cases.
 */
package com.valtavia.jmsxsj.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valtavia.jmsxsj.ui.LoginActivity;
import com.valtavia.jmsxsj.utils.L;
import com.valtavia.jmsxsj.utils.T;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WeChat's callback activity (the SDK starts &lt;package&gt;.wxapi.WXEntryActivity). For a sign-in
 * answer it exchanges the code for an access token and openid, reads the user's profile and hands
 * openid, nickname, headimgurl and unionid to the listener LoginActivity set, then closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Receives the WeChat user: onBack(openid, nickname, headimgurl, unionid).
     */
    public interface OnBackListener {
        /**
         * Called with four strings in this order. An entry can be an empty string when the reply
         * lacked that field, because optString returns "" for a missing key.
         */
        void onBack(String... user);
    }

    /**
     * Static, so a listener set through setOnBackListener before sign-in reaches whichever
     * instance the SDK starts; it stays set until it is replaced.
     */
    private static OnBackListener onBackListener;

    public static void setOnBackListener(OnBackListener listener) {
        onBackListener = listener;
    }

    private static final String ACCESS_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token";
    private static final String USER_INFO_URL = "https://api.weixin.qq.com/sns/userinfo";

    private IWXAPI api;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, LoginActivity.APP_ID, false);
        // A false return means the intent carried nothing the SDK handled, so no callback will
        // come and the activity closes instead of staying on screen empty.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback when the running activity is
        // reused.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only an OK SendAuth answer with a non-empty code goes on to the network. Any other type
        // or error code falls through to the toasts and finish.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK
                && !TextUtils.isEmpty(((SendAuth.Resp) baseResp).code)) {
            final String code = ((SendAuth.Resp) baseResp).code;
            // The exchange blocks on network I/O, so it runs off the main thread, and the activity
            // stays open until getUserInfo posts its outcome.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    getUserInfo(code);
                }
            }).start();
            return;
        }
        // Only cancel and denial get a message; any other error code closes without one.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            T.s(this, "已取消微信登录");
        } else if (baseResp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
            T.s(this, "已拒绝微信授权");
        }
        finish();
    }

    /**
     * Runs on a worker thread: code → access_token + openid → user info, then back on the main
     * thread to the listener.
     */
    private void getUserInfo(String code) {
        OkHttpClient client = new OkHttpClient();
        try {
            HttpUrl tokenUrl = HttpUrl.get(ACCESS_TOKEN_URL).newBuilder()
                    .addQueryParameter("appid", LoginActivity.APP_ID)
                    .addQueryParameter("secret", LoginActivity.APP_SECRECT)
                    .addQueryParameter("code", code)
                    .addQueryParameter("grant_type", "authorization_code")
                    .build();
            JSONObject token = get(client, tokenUrl);
            String accessToken = token.optString("access_token");
            String openid = token.optString("openid");
            // get throws only on a non-2xx status, so a 2xx body without access_token or openid is
            // treated as a failure, and its errmsg is shown.
            if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(openid)) {
                fail("微信授权失败：" + token.optString("errmsg"));
                return;
            }

            HttpUrl infoUrl = HttpUrl.get(USER_INFO_URL).newBuilder()
                    .addQueryParameter("access_token", accessToken)
                    .addQueryParameter("openid", openid)
                    .build();
            JSONObject info = get(client, infoUrl);
            // A reply with no errcode, or with errcode 0, passes; only a non-zero errcode fails.
            if (info.has("errcode") && info.optInt("errcode") != 0) {
                fail("获取微信用户信息失败：" + info.optString("errmsg"));
                return;
            }
            // openid comes from the token reply and the other three from the profile. The
            // optString fallback takes the token's unionid only when the profile has no unionid.
            final String[] user = {
                    openid,
                    info.optString("nickname"),
                    info.optString("headimgurl"),
                    // unionid comes with the token when the app is bound to an open platform
                    // account; the user info carries it as well.
                    info.optString("unionid", token.optString("unionid"))
            };
            // The listener and finish both run on the main thread, and the listener gets the user
            // before the activity closes.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (onBackListener != null) {
                        onBackListener.onBack(user);
                    }
                    finish();
                }
            });
        } catch (IOException | JSONException e) {
            // A network failure and a body that is not JSON both end here with the same message.
            L.e("微信登录失败 " + e.toString());
            fail("微信登录失败，请检查网络");
        }
    }

    /**
     * try-with-resources closes the Response on every path, including the throw below. A non-2xx
     * status becomes an IOException, so callers handle it like a network error. body().string()
     * reads the whole reply, and a body that is not JSON throws JSONException.
     */
    private static JSONObject get(OkHttpClient client, HttpUrl url) throws IOException, JSONException {
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            return new JSONObject(response.body().string());
        }
    }

    /**
     * Every failure path comes through here, so the activity always closes after showing msg, and
     * the toast is made on the main thread.
     */
    private void fail(final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                T.s(WXEntryActivity.this, msg);
                finish();
            }
        });
    }
}
