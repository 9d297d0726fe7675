/*
 * Disables one view, or recursively every descendant of a group, turning off both enabled and
 * focusable states.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * 控件状态工具
 */
public class ViewUtils {
    public static void disableView(View view) {
        view.setEnabled(false);
        view.setFocusable(false);
        view.setFocusableInTouchMode(false);
    }

    /**
     * The group passed in keeps its own state; only its descendants change.
     */
    public static void disableSubControls(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                disableSubControls((ViewGroup) child);
            }
            // A nested group is disabled itself after all of its children.
            disableView(child);
        }
    }
}
