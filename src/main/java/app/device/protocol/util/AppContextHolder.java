/*
 * Looks up the current Application by calling the framework's ActivityThread through reflection,
 * and returns null if the lookup throws.
 */
package app.device.protocol.util;

import android.content.Context;

// 提供Application的Context，供不便传Context的地方使用
public class AppContextHolder {

    /**
     * 当前进程的Application
     */
    public static Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
