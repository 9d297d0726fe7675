/*
 * Single-method callback that receives the View that triggered an action.
 */
package app.view;

import android.view.View;

public interface ClickAction {
    void onClick(View view);
}
