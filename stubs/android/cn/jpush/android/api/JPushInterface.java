// Stand-in for the JPush SDK's JPushInterface (not served; the push service is a host service that is
// not rebuilt here). It records what the app asks of the service in static fields, and names the
// broadcast the SDK delivers custom messages with, for the app's own push receiver.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /** Action of the broadcast carrying a custom (pass-through) message. */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    /** String extra of that broadcast: the message text. */
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    /** String extra of that broadcast: the message's extras, as JSON text. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    /** Whether init was called. */
    public static boolean initialized;
    /** The alias last set for this device, and the sequence number it was set with. */
    public static String alias;
    public static int aliasSequence;
    /** True after stopPush, false again after resumePush. */
    public static boolean pushStopped;

    public static void init(Context context) {
        initialized = true;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        aliasSequence = sequence;
        JPushInterface.alias = alias;
    }

    public static void resumePush(Context context) {
        pushStopped = false;
    }

    public static void stopPush(Context context) {
        pushStopped = true;
    }
}
