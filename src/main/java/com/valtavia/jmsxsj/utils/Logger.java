/*
 * Forwards tag and message to the matching android.util.Log level (info, verbose, debug, warning,
 * error), each guarded by the constant LOG_ENABLE; setting it to false turns every method here
 * into a no-op without changing any caller.
 */
package com.valtavia.jmsxsj.utils;

import android.util.Log;

public class Logger {
    // 是否需要打印log的bug级别信息
    private static final boolean LOG_ENABLE = true;

    public static void i(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.i(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.d(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.e(tag, msg);
        }
    }
}
