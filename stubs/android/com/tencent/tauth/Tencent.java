// Stand-in for the QQ open SDK's Tencent entry point (not served; QQ sign-in is a host service that is
// not rebuilt here). login signs in one local QQ account: it answers on the main thread with a
// JSONObject holding openid, access_token and expires_in, as the SDK's login does.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Tencent {

    /** Open id of the local QQ account that login signs in. */
    public static final String LOCAL_OPENID = "5A4B3C2D1E0F5A4B3C2D1E0F5A4B3C2D";
    /** Seconds a sign-in stays valid. */
    static final String EXPIRES_IN = "7776000";

    private final QQToken qqToken;

    private Tencent(String appId) {
        qqToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isSessionValid() {
        return qqToken.isSessionValid();
    }

    /** Signs in the local account (scope is kept by no one) and hands its session to the listener. */
    public void login(Activity activity, String scope, IUiListener listener) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("ret", 0);
        answer.put("openid", LOCAL_OPENID);
        answer.put("access_token", UUID.randomUUID().toString().replace("-", "").toUpperCase());
        answer.put("expires_in", EXPIRES_IN);
        final JSONObject json = new JSONObject(answer);
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(json));
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        qqToken.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        qqToken.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return qqToken;
    }

    /**
     * Hands on the result of the SDK's sign-in activity. This stand-in's login answers at once and
     * starts no activity, so there is never such a result to hand on.
     */
    public static void onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
    }
}
