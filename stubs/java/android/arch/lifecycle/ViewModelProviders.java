/*
 * Replacement of ViewModelProviders from android.arch.lifecycle:extensions (not on the classpath):
 * the of(FragmentActivity) that MyBaseActivity calls, giving view models kept in the activity's
 * ViewModelStore and made with their (Application) constructor.
 */
package android.arch.lifecycle;

import android.support.v4.app.FragmentActivity;

public class ViewModelProviders {
    public static ViewModelProvider of(FragmentActivity activity) {
        return new ViewModelProvider(activity.getViewModelStore(),
                ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication()));
    }
}
