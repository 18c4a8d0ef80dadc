/*
 * Passes custom push messages on inside the app. onReceive ignores every intent except a received
 * custom message that has extras. For that one it copies the message and extras strings into a new
 * intent, using MainActivity's action and keys. It then sends that intent through
 * LocalBroadcastManager, so only receivers registered in this process get it.
 */
package com.valtavia.jmsxsj.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jpush.android.api.JPushInterface;

import com.valtavia.jmsxsj.ui.MainActivity;
import com.valtavia.jmsxsj.utils.L;

/**
 * Push receiver: takes the custom message the push SDK delivers and passes its text and extras
 * on to MainActivity.MessageReceiver through LocalBroadcastManager.
 */
public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Any other action, and an intent without extras, stops here and nothing is forwarded.
        if (bundle == null || !JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            return;
        }
        String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        L.e("收到自定义消息 message=" + message + " extras=" + extras);

        Intent msgIntent = new Intent(MainActivity.MESSAGE_RECEIVED_ACTION);
        msgIntent.putExtra(MainActivity.KEY_MESSAGE, message);
        msgIntent.putExtra(MainActivity.KEY_EXTRAS, extras);
        // Either string may be null; it is forwarded as is.
        LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
    }
}
