// Stand-in for the QQ open SDK's UserInfo (not served): the profile of the signed-in local QQ account.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class UserInfo {

    /** Nickname of the local QQ account. */
    public static final String LOCAL_NICKNAME = "QQ用户";

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /**
     * Answers on the main thread with a JSONObject holding ret 0, nickname, gender and figureurl_qq_1
     * (empty: the account has no picture), or with an error when no one is signed in.
     */
    public void getUserInfo(IUiListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!token.isSessionValid() || token.getOpenId() == null) {
            main.post(() -> listener.onError(new UiError(-1, "not signed in", null)));
            return;
        }
        Map<String, Object> answer = new HashMap<>();
        answer.put("ret", 0);
        answer.put("msg", "");
        answer.put("nickname", LOCAL_NICKNAME);
        answer.put("gender", "男");
        answer.put("figureurl_qq_1", "");
        final JSONObject json = new JSONObject(answer);
        main.post(() -> listener.onComplete(json));
    }
}
