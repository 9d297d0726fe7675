// Stand-in for the JPush SDK's JPushInterface (cn.jpush.android.api), a push service: there is no
// push server. setAlias only records the alias. A test hands a custom message to the app with
// receiveMessage(...), which broadcasts it inside the app the way JPush delivers custom messages
// (action ACTION_MESSAGE_RECEIVED with EXTRA_TITLE / EXTRA_MESSAGE / EXTRA_EXTRA), so the app's own
// receiver gets it.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static String alias;

    /**
     * JPush reports the outcome of setAlias to a JPushMessageReceiver; here no result is ever
     * reported.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    /** The alias set last (null before any). */
    public static String getAlias() {
        return alias;
    }

    /** Test hook: delivers a custom push message to the app's receivers. */
    public static void receiveMessage(Context context, String title, String message, String extrasJson) {
        Intent intent = new Intent(ACTION_MESSAGE_RECEIVED);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_EXTRA, extrasJson);
        context.sendBroadcast(intent);
    }
}
