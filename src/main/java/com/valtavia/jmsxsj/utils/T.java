/*
 * Shows short toasts. The one-argument s uses the application context from MyApplication and the
 * two-argument form uses the given context; both skip null or empty messages. error shows a fixed
 * message saying the server connection failed and to check the network, unless the context is
 * null.
 */
package com.valtavia.jmsxsj.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.valtavia.jmsxsj.MyApplication;

public class T {
    public static void s(String msg){
        if (!TextUtils.isEmpty(msg)){
            Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void s(Context context, String msg){
        if (context != null  && !TextUtils.isEmpty(msg)){
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void error(Context context) {
        if (context != null) {
            Toast.makeText(context, "连接服务器失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
        }
    }
}
