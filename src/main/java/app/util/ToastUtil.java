/*
 * Shows a toast near the bottom centre, offset 160, with the text placed in R.id.textView; a null
 * context or a null or empty text shows nothing.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import com.jalrolio.smartcommunitycloud.R;

public class ToastUtil {
    public static void toast(Context context, String toastText) {
        if (context != null && !TextUtils.isEmpty(toastText)) {
            c.f.a.a_2.make(context).setText(R.id.textView, toastText).setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 160).show();
        }
    }

}
