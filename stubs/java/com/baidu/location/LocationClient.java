// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location), the location service:
// it does not locate. A started client reports, on the main thread, the fix a test gave with
// LocationClient.setLocation(...) or else the one the setting -Dstub.location="province/city/district"
// names, once each time it is started or asked with requestLocation. With neither, no fix is
// reported. The foreground-location notification is not shown.
package com.baidu.location;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static BDLocation testLocation;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private boolean started;
    private boolean reportPending;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            reportPending = false;
            BDLocation location = currentLocation();
            if (location != null && started) {
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        }
    };

    public LocationClient(Context context) {
    }

    /** Test hook: the fix clients report from now on (null: back to the setting). */
    public static void setLocation(BDLocation location) {
        testLocation = location;
    }

    private static BDLocation currentLocation() {
        if (testLocation != null) {
            return testLocation;
        }
        String setting = System.getProperty("stub.location");
        if (setting == null || setting.trim().isEmpty()) {
            return null;
        }
        String[] parts = setting.split("/");
        return new BDLocation(parts[0], parts.length > 1 ? parts[1] : null, parts.length > 2 ? parts[2] : null,
                null, null, null, 0, 0);
    }

    /**
     * The option is ignored. With a scan span of 1000 ms or more, Baidu's client reports fixes
     * repeatedly, but here a report comes only on start or requestLocation.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        scheduleReport();
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
        reportPending = false;
    }

    public void requestLocation() {
        if (started) {
            scheduleReport();
        }
    }

    private void scheduleReport() {
        if (!reportPending) {
            reportPending = true;
            handler.post(report);
        }
    }

    public void enableLocInForeground(int id, Notification notification) {
    }

    public void disableLocInForeground(boolean removeNotification) {
    }
}
