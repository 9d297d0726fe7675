/*
 * Asks for runtime permissions on behalf of a FragmentActivity and reports one boolean to an
 * RxJava Consumer. Permissions already held are filtered out; if none remain, the callback runs at
 * once. Otherwise a headless RequestFragment is added. It requests the rest when it starts,
 * combines the results, calls back and removes itself.
 */
package app.util;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 运行时权限申请：全部授予时回调true，否则回调false
 */
public class PermissionHelper {
    private static final String TAG = "PermissionHelper";
    private final FragmentActivity activity;

    public PermissionHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public void requestPers(Consumer<Boolean> callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            deliver(callback, true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        fragment.permissions = missing.toArray(new String[0]);
        // commitAllowingStateLoss lets the fragment be added even after the activity's state has
        // been saved.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    private static void deliver(Consumer<Boolean> callback, boolean granted) {
        try {
            // An exception thrown by the callback is logged instead of propagated.
            callback.accept(granted);
        } catch (Exception e) {
            LogUtils.e(TAG, e.toString());
        }
    }

    /**
     * 无界面的Fragment，代为申请权限并接收结果
     */
    public static class RequestFragment extends Fragment {
        Consumer<Boolean> callback;
        String[] permissions;

        @Override
        public void onStart() {
            super.onStart();
            // permissions is cleared once a result arrives, so a later onStart does not ask again.
            if (permissions != null) {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] results) {
            // An empty results array, as when the request is interrupted, counts as denied.
            // Otherwise every entry must be granted.
            boolean granted = results.length > 0;
            for (int result : results) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            permissions = null;
            if (callback != null) deliver(callback, granted);
            if (getFragmentManager() != null) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
