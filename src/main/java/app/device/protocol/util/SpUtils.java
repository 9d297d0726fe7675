/*
 * Reads a string from the private "parts" preferences file, returning an empty string when the key
 * is absent.
 */
package app.device.protocol.util;

import android.content.Context;

// 读取应用的设置（与PrefsStore同一个文件"parts"）
public class SpUtils {
    public static String getString(String key, Context context) {
        return context.getSharedPreferences("parts", Context.MODE_PRIVATE).getString(key, "");
    }
}
