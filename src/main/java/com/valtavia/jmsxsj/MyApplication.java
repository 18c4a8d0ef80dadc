package com.valtavia.jmsxsj;

import android.app.Application;
import android.content.Context;

import com.valtavia.jmsxsj.manager.ActivityStackManager;

import cn.jpush.android.api.JPushInterface;

public class MyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // The push service delivers the new orders that MainActivity prints and accepts.
        JPushInterface.init(this);
    }

    /**
     * The application context, for code that has no Activity at hand (toasts in T.s).
     */
    public static Context getContext() {
        return context;
    }

    /**
     * 退出: finishes every activity still on the stack. The process is left running, so an
     * activity started just before (reOpenApp) still comes up.
     */
    public static void exit() {
        ActivityStackManager.getActivityStackManager().popAllActivity();
    }
}
