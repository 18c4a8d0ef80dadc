/*
 * Reads and writes simple values in one private preferences file named config. The handle is
 * opened by the first call that needs it and kept in the static sharedPre, so the Context matters
 * only on that first call; every later call reuses the handle whatever context it is given.
 */
package com.valtavia.jmsxsj.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedUtil {


    /**
     * Public and static; if it is set to null, the next call reopens config.
     */
    public static SharedPreferences sharedPre;

    /**
     * @return 创建或获取一个的sharedpreferences文件来存储数据
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        if (sharedPre == null) {
            L.e("新建一个文件来保存数据");
            sharedPre = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        } else {
            L.e("用之前就创建好的文件来保存数据");
        }
        return sharedPre;
    }

    public static void saveString(Context context, String key, String value) {
        if (sharedPre == null) {
            sharedPre = getSharedPreferences(context);
        }
        SharedPreferences.Editor edit = sharedPre.edit();
        edit.putString(key, value);
        // commit writes synchronously on the calling thread, and its boolean result is ignored
        // here.
        edit.commit();
    }

    public static void saveInt(Context context, String key, int value) {
        if (sharedPre == null) {
            sharedPre = getSharedPreferences(context);
        }
        SharedPreferences.Editor edit = sharedPre.edit();
        edit.putInt(key, value);
        edit.commit();
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        if (sharedPre == null) {
            sharedPre = getSharedPreferences(context);
        }
        SharedPreferences.Editor edit = sharedPre.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    public static String getString(Context context, String key) {
        if (sharedPre == null) {
            sharedPre = getSharedPreferences(context);
        }
        // Missing keys read as an empty string; getBoolean gives false and getInt gives 0.
        return sharedPre.getString(key, "");
    }

    public static boolean getBoolean(Context context, String key) {
        if (sharedPre == null) {
            sharedPre = getSharedPreferences(context);
        }
        return sharedPre.getBoolean(key, false);
    }

    public static int getInt(Context context, String key) {
        if (sharedPre == null) {
            sharedPre = getSharedPreferences(context);
        }
        return sharedPre.getInt(key, 0);
    }

    //保存是否打印
    public static void saveIsPrint(Context context, boolean value) {
        if (sharedPre == null)
            sharedPre = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPre.edit();
        editor.putBoolean("isPrint", value);
        // Unlike the other setters, apply writes to disk in the background, though getIsPrint sees
        // the new value at once.
        editor.apply();
    }
    public static boolean getIsPrint(Context context) {
        if (sharedPre == null)
            sharedPre = getSharedPreferences(context);
        // Defaults to true, so printing stays on until saveIsPrint stores false.
        return sharedPre.getBoolean("isPrint", true);
    }
}
