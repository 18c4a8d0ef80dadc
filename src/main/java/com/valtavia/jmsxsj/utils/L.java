/*
 * Writes info and error messages to Android's log under one fixed tag; setting LOG_ENABLE to false
 * silences both methods.
 */
package com.valtavia.jmsxsj.utils;

import android.util.Log;

/**
 * Log shortcuts under one tag.
 */
public class L {
    private static final String TAG = "jmsxsj";
    // 是否打印log
    private static final boolean LOG_ENABLE = true;

    public static void i(String msg) {
        if (LOG_ENABLE) {
            Log.i(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (LOG_ENABLE) {
            Log.e(TAG, msg);
        }
    }
}
