/*
 * Starts or stops a pan-tilt-zoom movement on a device channel. It posts the device serial,
 * channel, direction, speed and the EZOpenSDK access token to one of two endpoints, chosen by the
 * action. controlPTZ forwards to requestCloudControl, which checks its arguments, builds the form
 * and reports the outcome to a ResultCallback. The response body is read directly, without the SDK
 * init check used by the intercom calls.
 */
package cloud.ellazo.ptz;

import cloud.ellazo.ResultCallback;
import cloud.zenvenix.config.ApiUrls;
import cloud.zenvenix.http.RequestParams;
import cloud.zenvenix.http.HttpClient;
import cloud.zenvenix.http.request.ResponseCallback;
import cloud.zenvenix.http.request.Response;

import cloud.zenvenix.callback.CallbackHelper;
import cloud.zenvenix.callback.CloudLog;

import com.ezviz.stream.JsonUtils;
import com.hikvision.cloud.sdk.core.ptz.PTZAction;
import com.hikvision.cloud.sdk.core.ptz.PTZCommand;
import com.hikvision.cloud.sdk.cst.enums.CloudErrorCode;
import com.hikvision.cloud.sdk.data.PTZResponse;
import com.videogo.openapi.EZOpenSDK;

/**
 * Has only static methods and keeps no state between calls.
 */
public class PtzControl {
    /**
     * control ptz
     *
     * @param deviceSerial deviceSerial
     * @param channelNo    channel number
     * @param command      command
     * @param action       action
     * @param speed        PTZ speed value
     * @param callback     callback
     */
    public static void controlPTZ(String deviceSerial, int channelNo, PTZCommand command, PTZAction action, int speed,
                                  ResultCallback callback) {
        // Passes every argument through unchanged.
        requestCloudControl(deviceSerial, channelNo, command, action, speed, callback);
    }

    public static void requestCloudControl(String deviceSerial, int channelNo, PTZCommand command, PTZAction action,
                                           int speed, final ResultCallback callback) {
        // A null deviceSerial, command or action fails the callback at once and sends no request,
        // so callback itself must be non-null.
        if (deviceSerial == null || command == null
                || action == null) {
            callback.onFailed(new NullPointerException("deviceSerial参数不能为空"));
            return;
        }
        if (command == null) {
            callback.onFailed(new NullPointerException("command参数不能为空"));
            return;
        }
        if (action == null) {
            callback.onFailed(new NullPointerException("action参数不能为空"));
            return;
        }

        // The command's numeric value is what the server receives as the direction.
        int value = command.getCommand();
        // The access token is read from the EZOpenSDK singleton at the time of the call, so the
        // SDK must already hold a token.
        RequestParams requestParams = RequestParams.newBuilder()
                .param("accessToken", EZOpenSDK.getInstance().getEZAccessToken().getAccessToken())
                .param("deviceSerial", deviceSerial)
                .param("channelNo", channelNo)
                .param("direction", value)
                .param("speed", speed)
                .build();
        String url;
        // Every action other than START goes to the stop endpoint.
        if (action == PTZAction.START) {
            // start control
            url = ApiUrls.ptzStartUrl;
        } else {
            // stop control
            url = ApiUrls.ptzStopUrl;
        }
        HttpClient.post(url)
                .body(requestParams)
                .perform(new ResponseCallback<String>() {
                    @Override
                    public void onResponse(Response<String, String> response) {
                        // The body is taken straight from the response, with no check of the HTTP
                        // code.
                        String res = response.succeed();
                        CloudLog.deBug(String.format("methodName:%s,api:%s，response:%s", "getVideoIntercomCallStatus", url, res));
                        PTZResponse baseResponse;
                        try {
                            baseResponse = JsonUtils.fromJson(res, PTZResponse.class);
                        } catch (Exception e) {
                            CallbackHelper.onHandleCommonBackFailed(CloudErrorCode.PTZ_OPERATE_ERROR, callback);
                            return;
                        }

                        if (baseResponse != null) {
                            // The code is compared as the string "200", so a "0" that the intercom
                            // calls would accept counts as a failure here.
                            if ("200".equals(baseResponse.getCode())) {
                                CallbackHelper.onHandleCommonBackSuccess(callback);
                            } else {
                                // The server message is passed on by itself, without the
                                // error-code text used elsewhere.
                                String msg = baseResponse.getMsg();
                                CallbackHelper.onHandleCommonBackFailed(CloudErrorCode.PTZ_OPERATE_ERROR.getCode(), msg, callback);
                            }
                        } else {
                            // A parse that produces no object is reported as a server data error.
                            CallbackHelper.onHandleCommonBackFailed(CloudErrorCode.SERVER_RETURN_DATA_ERROR, callback);
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        // The base class handles the exception before the callback receives it,
                        // and the error is logged afterwards.
                        super.onException(e);
                        CallbackHelper.onHandleCommonBackFailed(e, callback);
                        CloudLog.error(String.format("method:%s,\nerror:%s", "controlPTZ", e.getMessage()));
                    }
                });
    }
}
