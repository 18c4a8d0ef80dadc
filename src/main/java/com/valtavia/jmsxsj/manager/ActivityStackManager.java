package com.valtavia.jmsxsj.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the open activities. Base2Activity and Base3Activity push themselves when created and
 * remove themselves when destroyed; screens close through popActivity instead of finish().
 */
public class ActivityStackManager {

    private static ActivityStackManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityStackManager() {
    }

    public static synchronized ActivityStackManager getActivityStackManager() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 关闭并移除
     */
    public void popActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
            activityStack.remove(activity);
        }
    }

    /**
     * Drops an activity that is being destroyed, without finishing it again (a destroy caused by
     * a configuration change must not close the screen).
     */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 关闭所有
     */
    public void popAllActivity() {
        while (!activityStack.isEmpty()) {
            activityStack.pop().finish();
        }
    }
}
