/*
 * Writes Android log lines under one shared static tag, all gated by a static debug flag that
 * setDebugMode switches process-wide. Debug text longer than maxLength is split into several info
 * lines.
 */
package cloud.zenvenix.callback;

import android.util.Log;

/**
 * @Description : 日志模块
 */
public class CloudLog {

    public static String tag = "HikCloudOpenSDK";

    public static boolean debugMode = true;

    public static int maxLength = 3 * 1000;

    public static void deBug(String debugStr) {
        if (debugMode) {
            // debugStr must be non-null here because its length is read. For example, 7000
            // characters with maxLength 3000 runs i from 0 to 2 and logs 0–3000, 3000–6000, and
            // then the 1000-character tail through the end-of-string branch.
            if (debugStr.length() > maxLength) {
                Log.i(tag, "content length:" + debugStr.length());
                for (int i = 0; i <= debugStr.length() / maxLength; i++) {
                    int end = (i + 1) * maxLength;
                    if (end >= debugStr.length()) {
                        Log.i(tag, debugStr.substring(i * maxLength));
                    } else {
                        Log.i(tag, debugStr.substring(i * maxLength, end));
                    }
                }
            } else {
                Log.i(tag, debugStr);
            }
        }
    }

    public static void error(String log) {
        if (debugMode) {
            Log.e(tag, log);
        }
    }

    public static void error(String log, Throwable e) {
        if (debugMode) {
            Log.e(tag, log, e);
        }
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void setDebugMode(boolean debugMode) {
        CloudLog.debugMode = debugMode;
    }
}
