/*
 * Process-wide entry point that authenticates the app and exposes device services. init stores the
 * OAuth token and type, clears and refills the preference store, then requests account info
 * asynchronously. A valid response supplies an access token and app key, which are cached in
 * static fields and preferences before EZOpenSDK is initialized with them and initialized becomes
 * true. Later getters read the static caches first and fall back to preferences when a cache is
 * empty. The other methods delegate to VideoIntercomApi with the combined authorization value, to
 * PtzControl, or create a CloudVideoPlayer.
 */
package cloud.zenvenix;

import android.app.Application;
import android.text.TextUtils;

import cloud.ellazo.CloudVideoPlayer;
import cloud.ellazo.ResultCallback;
import cloud.ellazo.ValueCallback;
import cloud.ellazo.VideoIntercomApi;
import cloud.ellazo.ptz.PtzControl;
import cloud.zenvenix.callback.CallbackHelper;
import cloud.zenvenix.callback.CloudLog;
import cloud.zenvenix.callback.NetworkUtils;
import cloud.zenvenix.callback.prefs.PrefsStore;
import cloud.zenvenix.config.ApiUrls;
import cloud.zenvenix.http.HttpClient;
import cloud.zenvenix.http.request.Response;
import cloud.zenvenix.http.request.ResponseCallback;

import com.ezviz.stream.JsonUtils;
import com.hikvision.cloud.sdk.core.TalkCallInfo;
import com.hikvision.cloud.sdk.core.ptz.PTZAction;
import com.hikvision.cloud.sdk.core.ptz.PTZCommand;
import com.hikvision.cloud.sdk.cst.enums.CloudErrorCode;
import com.hikvision.cloud.sdk.data.EZAccountInfoResponse;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZDeviceInfo;

/**
 * 萤石云SDK管理类
 */
public class CloudSdk {
    /**
     * The token fields below are static, so their values are shared regardless of which instance
     * reads them.
     */
    private static CloudSdk instance;
    private Application application;
    private static String oauthToken;
    private static String tokenType = "bearer";
    private static String cachedAccessToken;
    private static String cachedAppKey;
    /**
     * Reset by each init and set only after a complete successful account response.
     */
    private boolean initialized = false;

    public static CloudSdk getInstance() {
        // Double-checked creation. The outer test skips locking once the instance exists, and the
        // inner test keeps two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (CloudSdk.class) {
                if (instance == null) {
                    instance = new CloudSdk();
                }
            }
        }
        return instance;
    }

    /**
     * 获取当前SDK版本号
     */
    public String getVersion() {
        return SdkVersion.getVersion();
    }

    /**
     * 是否开启日志调试模式
     */
    public CloudSdk setLogDebugMode(boolean debug) {
        // Switches this SDK's log and the EZOpenSDK log together. init reads
        // CloudLog.isDebugMode() when it sets up PrefsStore, so call this first if that store
        // should see the flag.
        CloudLog.setDebugMode(debug);
        EZOpenSDK.showSDKLog(debug);
        return this;
    }

    /**
     * 设置preference需要加密
     * @param encrypt   是否加密
     * @param aesKey    密钥
     */
    public CloudSdk setDataCacheEncrypt(boolean encrypt, String aesKey) {
        // Passed straight to PrefsStore. It returns this so calls can be chained.
        PrefsStore.getInstance().setEncrypt(encrypt, aesKey);
        return this;
    }

    /**
     * 获取授权令牌
     */
    private void getAccessTokenFromRemote(final ResultCallback callback) {
        // The offline check fails early only when a callback is given. With a null callback, the
        // request is sent anyway.
        if (!NetworkUtils.isNetAvailable(application) && callback != null) {
            callback.onFailed(new RuntimeException("网络不可得"));
            return;
        }
        HttpClient.get(ApiUrls.GET_EZ_ACCOUNT_INFO)
                .addHeader("Authorization", tokenType + " " + oauthToken).perform(new ResponseCallback<String>() {
            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                CallbackHelper.onHandleCommonBackFailed(ex, callback);
                CloudLog.error(String.format("method:%s,\nerror:%s", "SDK.init", ex.getMessage()));
            }

            @Override
            public void onResponse(Response<String, String> response) {
                ResponseCallback.ResponseResult result = ResponseCallback.onHandleResponse(isInitSuccess(), response);
                CloudLog.deBug(String.format("methodName:%s,\napi:%s,\ncode:%d", "SDK.init", ApiUrls.GET_EZ_ACCOUNT_INFO, result.getHttpCode()));
                // The checks run in order: transport result, non-empty body, parsable JSON,
                // non-null object, then business code. Each failure reports through CallbackHelper
                // and stops.
                if (!result.isSuccess()) {
                    CallbackHelper.onHandleCommonBackFailed(result.getErrorCode(), callback);
                    return;
                }
                if (TextUtils.isEmpty((CharSequence) result.getData())) {
                    CallbackHelper.onHandleCommonBackFailed(CloudErrorCode.SERVER_RETURN_DATA_ERROR, callback);
                    return;
                }
                EZAccountInfoResponse data;
                try {
                    data = JsonUtils.fromJson((String) result.getData(), EZAccountInfoResponse.class);
                } catch (Exception e) {
                    CallbackHelper.onHandleCommonBackFailed(CloudErrorCode.SDK_INIT_ERROR, callback);
                    CloudLog.error(String.format("method:%s,\nerror:%s", "SDK.init", e.getMessage()));
                    return;
                }
                if (data == null) {
                    CallbackHelper.onHandleCommonBackFailed(CloudErrorCode.SERVER_RETURN_DATA_ERROR, callback);
                    return;
                }
                // Only codes 0 and 200 with a data payload are accepted. For example, code 401
                // with message "expired" reports SDK_INIT_ERROR's message followed by ",expired".
                if (data.getCode() == null || !(data.getCode() == 0 || data.getCode() == 200) || data.getData() == null) {
                    String msg = CloudErrorCode.SDK_INIT_ERROR.getMsg();
                    if (data.getMessage() != null) msg += "," + data.getMessage();
                    CallbackHelper.onHandleCommonBackFailed(CloudErrorCode.SDK_INIT_ERROR.getCode(), msg, callback);
                    return;
                }

                setCachedAccessToken(data.getData().getToken());
                setCachedAppKey(data.getData().getAppKey());
                // Both token and key must be non-null to continue. Otherwise nothing is stored,
                // EZOpenSDK is not set up and initialized stays false.
                if (getCachedAccessToken() == null || getCachedAppKey() == null) return;
                PrefsStore.getInstance().putString("_sdk_ez_access_token", getCachedAccessToken());
                PrefsStore.getInstance().putString("_sdk_ez_app_key", getCachedAppKey());
                //初始化萤石SDK
                EZOpenSDK.initLib(application, getCachedAppKey());
                // This runs after initLib, which sets up the instance used here. Only after this
                // are initialized set and success reported.
                EZOpenSDK.getInstance().setAccessToken(getCachedAccessToken());
                initialized = true;
                CloudLog.deBug("SDK初始化成功");
                CallbackHelper.onHandleCommonBackSuccess(callback);
            }
        });
    }

    /**
     * SDK初始化
     */
    public CloudSdk init(Application app, String oauthToken, ResultCallback callback) {
        application = app;
        // Marks the SDK as not initialized until the new request succeeds.
        initialized = false;
        CloudSdk.oauthToken = oauthToken;
        // PrefsStore is set up with the current debug flag and then cleared. This removes the
        // stored access token and app key from earlier runs before the OAuth values are written
        // again. The static caches are not cleared here.
        PrefsStore.getInstance().init(app, CloudLog.isDebugMode());
        PrefsStore.getInstance().clearSharedPreferences();

        //缓存Oauth Token
        PrefsStore.getInstance().putString("_sdk_ouath_token_val", CloudSdk.oauthToken);
        PrefsStore.getInstance().putString("_sdk_ouath_token_type", tokenType);
        CloudLog.deBug("开始初始化SDK");
        // Returns right away; the outcome reaches callback asynchronously.
        getAccessTokenFromRemote(callback);
        return this;
    }

    /**
     * SDK初始化
     * @param app             Application实例
     * @param _tokenType      令牌类型
     * @param oauthToken      授权码
     * @param callback        回调接口
     */
    public CloudSdk init(Application app, String _tokenType, String oauthToken, ResultCallback callback) {
        // An empty type keeps the current tokenType. It starts as "bearer" and, being static,
        // persists across calls.
        if (!TextUtils.isEmpty(_tokenType)) tokenType = _tokenType;
        init(app, oauthToken, callback);
        return this;
    }

    /**
     * SDK初始化状态
     */
    public boolean isInitSuccess() {
        return initialized;
    }

    /**
     * 重新请求SDK
     */
    public void refreshToken() {
        refreshToken(null);
    }

    public void refreshToken(ResultCallback callback) {
        // Needs the static token set by a prior init. The request reuses the current tokenType and
        // does not reset initialized.
        if (oauthToken == null) throw new NullPointerException("OauthToken参数不能为空");
        getAccessTokenFromRemote(callback);
    }

    private static void setCachedAccessToken(String val) {
        cachedAccessToken = val;
    }

    private static void setCachedAppKey(String val) {
        cachedAppKey = val;
    }

    private static String getCachedAccessToken() {
        return cachedAccessToken;
    }

    private static String getCachedAppKey() {
        return cachedAppKey;
    }

    public String getAccessToken() {
        // Uses the static cache first. When it is empty, reads the value saved by the last
        // successful response.
        if (TextUtils.isEmpty(cachedAccessToken)) {
            cachedAccessToken = PrefsStore.getInstance().getString("_sdk_ez_access_token");
        }
        return cachedAccessToken;
    }

    public String getAppKey() {
        if (TextUtils.isEmpty(cachedAppKey)) {
            cachedAppKey = PrefsStore.getInstance().getString("_sdk_ez_app_key");
        }
        return cachedAppKey;
    }

    public String getOauthToken() {
        // Falls back to the value that init saved in preferences when the static field is empty.
        if (TextUtils.isEmpty(oauthToken)) {
            oauthToken = PrefsStore.getInstance().getString("_sdk_ouath_token_val");
        }
        return oauthToken;
    }

    public String getTokenType() {
        if (TextUtils.isEmpty(tokenType)) {
            tokenType = PrefsStore.getInstance().getString("_sdk_ouath_token_type");
        }
        return tokenType;
    }

    public String getAuthorizationVal() {
        String type = getTokenType();
        String token = getOauthToken();
        // Returns null when either part is empty. Otherwise type "bearer" and token "abc123" give
        // "bearer abc123".
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(token)) return null;
        return type + " " + token;
    }

    public static EZDeviceInfo getEZDeviceInfo(String deviceSerial) throws BaseException {
        return getEZOpenSDK().getDeviceInfo(deviceSerial);
    }

    public static EZOpenSDK getEZOpenSDK() {
        return EZOpenSDK.getInstance();
    }

    /**
     * 查询视频对讲呼叫状态
     * @param deviceSerial 设备序列号
     */
    public String getVideoIntercomCallStatus(String deviceSerial) throws Exception {
        // Blocking form; the overload below reports through a callback. A null authorization value
        // is passed on unchanged.
        return VideoIntercomApi.getVideoIntercomCallStatus(getAuthorizationVal(), deviceSerial);
    }

    public void getVideoIntercomCallStatus(String deviceSerial, ValueCallback<String> callback) {
        VideoIntercomApi.getVideoIntercomCallStatus(getAuthorizationVal(), deviceSerial, callback);
    }

    /**
     * 发送视频对讲呼叫信令
     * @param talkCallInfo 对讲呼叫实体类
     * @param cmdType      信令类型
     * @param callback     回调接口
     */
    public void sendVideoIntercomCallSignal(TalkCallInfo talkCallInfo, String cmdType, ResultCallback callback) {
        VideoIntercomApi.sendVideoIntercomCallSignal(getAuthorizationVal(), talkCallInfo, cmdType, callback);
    }

    /**
     * 控制PTZ
     * @param deviceSerial  设备序列号
     * @param cameraNo      通道号
     * @param command       命令
     * @param action        动作
     * @param speed         速度
     */
    public void controlPTZ(String deviceSerial, int cameraNo, PTZCommand command, PTZAction action, int speed, ResultCallback callback) {
        // Delegates without adding the authorization value.
        PtzControl.controlPTZ(deviceSerial, cameraNo, command, action, speed, callback);
    }

    /**
     * 创建播放控制器实例
     * @param deviceSerial      设备序列号
     * @param cameraNo          通道号
     */
    public CloudVideoPlayer createPlayer(String deviceSerial, int cameraNo) {
        // The player constructor throws IllegalStateException if EZOpenSDK.getInstance() returns
        // null.
        return new CloudVideoPlayer(deviceSerial, cameraNo);
    }
}
