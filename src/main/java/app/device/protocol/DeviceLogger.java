/*
 * Static helpers that write debug and error lines to logcat under one tag.
 */
package app.device.protocol;

import android.util.Log;

// 门禁模块的日志
public class DeviceLogger {
    public static final String TAG = "DeviceLogger";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    /**
     * 条件不成立时记一条错误日志（带调用位置），不中断调用者。
     */
    public static void check(boolean condition) {
        if (!condition) {
            // The Throwable is never thrown; it only attaches the caller's stack trace to the log
            // line.
            Log.e(TAG, "check failed", new Throwable());
        }
    }
}
