/*
 * Typed read and write wrappers over one private SharedPreferences file named "parts". Every
 * method uses that same file, so a key saved by saveXData is read back by the matching getXData.
 * Each save uses commit(), which writes synchronously on the calling thread. A null context turns
 * saves into no-ops and makes reads return the type's default.
 */
package app.util;

import android.content.Context;

public class PrefsStore {

    public static void saveStringData(Context context, String name, String v) {
        if (context == null)
            return;

        context.getSharedPreferences("parts", Context.MODE_PRIVATE).edit().putString(name, v).commit();
    }


    public static String getStringData(Context context, String name) {
        if (context == null)
            return "";

        // A missing key and a stored empty string both read as "", so callers cannot tell them
        // apart.
        return context.getSharedPreferences("parts", Context.MODE_PRIVATE).getString(name, "");
    }

    public static void saveBooleanData(Context context, String name, boolean v) {
        if (context == null)
            return;

        context.getSharedPreferences("parts", Context.MODE_PRIVATE).edit().putBoolean(name, v).commit();
    }


    public static boolean getBooleanData(Context context, String name) {
        if (context == null)
            return false;

        return context.getSharedPreferences("parts", Context.MODE_PRIVATE).getBoolean(name, false);
    }

    public static void saveIntData(Context context, String name, int v) {
        if (context == null)
            return;

        context.getSharedPreferences("parts", Context.MODE_PRIVATE).edit().putInt(name, v).commit();
    }


    public static int getIntData(Context context, String name) {
        if (context == null)
            return 0;

        // As with the other getters, an absent key and a stored 0 look the same.
        return context.getSharedPreferences("parts", Context.MODE_PRIVATE).getInt(name, 0);
    }


}
