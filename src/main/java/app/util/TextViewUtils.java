/*
 * Puts text into a TextView, doing nothing for a null view. When the text is null or empty, it
 * uses the fallback argument if exactly one was passed, and an empty string otherwise.
 */
package app.util;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewUtils {

    public static void setText(TextView textView, String text, String... otherParam) {
        if (textView == null) {
            return;
        }
        String result = text;
        if (TextUtils.isEmpty(text)) {
            if (otherParam != null && otherParam.length == 1) {
                result = otherParam[0];
            } else {
                result = "";
            }
        }
        textView.setText(result);
    }
}
