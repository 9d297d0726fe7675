// Stand-in for the EZVIZ camera SDK's EZOpenSDK (com.videogo): the entry object, set up by initLib with an
// app key; it keeps the access token and hands out players for a device serial and channel.
package com.videogo.openapi;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.util.HashMap;
import java.util.Map;

public class EZOpenSDK {
    private static final String TAG = "EZOpenSDK";
    /** Error code for a call made without an access token. */
    public static final int ERROR_NO_ACCESS_TOKEN = 400002;

    private static EZOpenSDK instance;
    private static boolean showLog;

    private final Application application;
    private final String appKey;
    private String accessToken;
    private final Map<String, Integer> videoLevels = new HashMap<>();

    private EZOpenSDK(Application application, String appKey) {
        this.application = application;
        this.appKey = appKey;
    }

    public static void showSDKLog(boolean show) {
        showLog = show;
    }

    /**
     * Always returns true and loads nothing, unlike the SDK's initLib, which can fail.
     */
    public static boolean initLib(Application application, String appKey) {
        instance = new EZOpenSDK(application, appKey);
        if (showLog) Log.i(TAG, "initLib appKey=" + appKey);
        return true;
    }

    /** Null until initLib has run. */
    public static EZOpenSDK getInstance() {
        return instance;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public EZAccessToken getEZAccessToken() {
        return new EZAccessToken(accessToken);
    }

    String getAccessToken() {
        return accessToken;
    }

    private void checkToken() throws BaseException {
        if (TextUtils.isEmpty(accessToken)) {
            throw new BaseException("accessToken为空", ERROR_NO_ACCESS_TOKEN);
        }
    }

    /**
     * Any serial gets a device with status 1 here; the SDK asks the EZVIZ server.
     */
    public EZDeviceInfo getDeviceInfo(String deviceSerial) throws BaseException {
        checkToken();
        EZDeviceInfo info = new EZDeviceInfo();
        info.deviceSerial = deviceSerial;
        info.status = 1;
        return info;
    }

    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer(this, deviceSerial, cameraNo);
    }

    public boolean setVideoLevel(String deviceSerial, int cameraNo, int videoLevel) throws BaseException {
        checkToken();
        videoLevels.put(deviceSerial + ":" + cameraNo, videoLevel);
        return true;
    }
}
