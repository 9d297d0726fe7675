// Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi): the map service is not
// present, so there is nothing to start.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType coordType) {
    }
}
