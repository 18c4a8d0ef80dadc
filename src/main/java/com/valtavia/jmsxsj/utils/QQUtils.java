package com.valtavia.jmsxsj.utils;

/**
 * QQ sign-in helpers.
 */
public class QQUtils {

    /**
     * Hands back the result of a QQ sign-in: the user's openid and the user-info reply as JSON
     * text.
     */
    public interface OnReturnQQLoginData {
        void onBack(String openId, String jsonStr);
    }
}
