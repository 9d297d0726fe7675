/*
 * Starts an activity from another one, optionally attaching a Bundle and finishing the caller. The
 * shorter overloads pass isEnd false and a null bundle.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 类的用途：Intent跳转工具类，针对Activity
 */

public class IntentUtils {

    public static void intent(Activity context, Class cls) {
        intent(false, context, cls);
    }

    public static void intent(Activity context, Class cls, Bundle bundle) {
        intent(false, context, cls, bundle);
    }

    public static void intent(boolean isEnd, Activity context, Class cls) {
        intent(isEnd, context, cls, null);
    }

    /**
     * The bundle is nested under the extra key data, so the target reads it with getBundleExtra.
     * finish runs after startActivity.
     */
    public static void intent(boolean isEnd,Activity context, Class cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtra("data", bundle);
        }
        context.startActivity(intent);
        if (isEnd) {
            context.finish();
        }
    }
}
