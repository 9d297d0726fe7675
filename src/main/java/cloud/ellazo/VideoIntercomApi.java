/*
 * Queries the video intercom call status of a device and sends intercom call signals, each as an
 * HTTP POST that carries the caller's token in the Authorization header. The status query comes in
 * two forms. The blocking form returns the status or throws BaseException. The callback form
 * reports the same outcomes through the V2 handlers of CallbackHelper. Every response first goes
 * through ResponseCallback.onHandleResponse together with the SDK init flag. The body is then
 * checked in a fixed order: empty body, parse failure, null object, then the server's own result
 * code.
 */
package cloud.ellazo;

import android.text.TextUtils;

import cloud.zenvenix.config.ApiUrls;
import cloud.zenvenix.http.RequestParams;
import cloud.zenvenix.http.HttpClient;
import cloud.zenvenix.http.request.BodyRequest;
import cloud.zenvenix.http.request.ResponseCallback;
import cloud.zenvenix.http.request.Response;

import cloud.zenvenix.CloudSdk;
import cloud.zenvenix.callback.CallbackHelper;
import cloud.zenvenix.callback.CloudLog;

import com.ezviz.stream.JsonUtils;
import com.hikvision.cloud.sdk.core.TalkCallInfo;
import com.hikvision.cloud.sdk.cst.enums.CloudErrorCode;
import com.hikvision.cloud.sdk.data.BaseResponse;
import com.hikvision.cloud.sdk.data.CallStatusResponse;
import com.videogo.exception.BaseException;

/**
 * Has only static methods and keeps no fields, so calls share no state apart from the init flag of
 * the CloudSdk singleton.
 */
public class VideoIntercomApi {

    /**
     * get call status
     *
     * @param authorization authorization
     * @param deviceSerial  device serial
     * @return call status
     */
    public static String getVideoIntercomCallStatus(String authorization, String deviceSerial) throws Exception {
        // The body carries only the device serial, because the token travels in the Authorization
        // header.
        RequestParams request = RequestParams.newBuilder()
                .param("deviceSerial", deviceSerial)
                .build();
        // the token itself is not written to the log
        CloudLog.deBug("AUTHORIZATION: " + (TextUtils.isEmpty(authorization) ? "" : "******"));
        // perform http
        Response response = ((BodyRequest.Api) HttpClient.post(ApiUrls.intercomCallStatusUrl)
                .body(request)
                .addHeader("Authorization", authorization))
                .perform(String.class, String.class);

        // The SDK init state goes in with the response, so a call made before a successful init
        // can come back as not successful. The final throw then reports the result's own error
        // code.
        ResponseCallback.ResponseResult result = ResponseCallback.onHandleResponse(CloudSdk.getInstance().isInitSuccess(), response);
        // The raw body is logged before any check, so bodies that are later rejected as empty or
        // malformed still show up in the debug log.
        CloudLog.deBug(String.format("methodName:%s,\napi:%s,\ncode:%d,\nresponse:%s", "getVideoIntercomCallStatus", ApiUrls.intercomCallStatusUrl, result.getHttpCode(), result.getData()));
        if (result.isSuccess()) {
            // A successful result with a null or empty body counts as a server data error, which
            // is kept apart from a body that is present but cannot be parsed.
            if (TextUtils.isEmpty((CharSequence) result.getData())) {
                throw new BaseException(CloudErrorCode.SERVER_RETURN_DATA_ERROR.getMsg(), CloudErrorCode.SERVER_RETURN_DATA_ERROR.getCode());
            }
            CallStatusResponse callStatusResponse;
            // Any parse exception is reported as the status-query error code, and the parser's own
            // exception is not passed on.
            try {
                callStatusResponse = JsonUtils.fromJson((String) result.getData(), CallStatusResponse.class);
            } catch (Exception e) {
                throw new BaseException(CloudErrorCode.GET_INTERCOMCALLSTATUS_ERROR.getMsg(), CloudErrorCode.GET_INTERCOMCALLSTATUS_ERROR.getCode());
            }
            // A parse that produces no object is treated like an empty body and reported as a data
            // error.
            if (callStatusResponse == null) {
                throw new BaseException(CloudErrorCode.SERVER_RETURN_DATA_ERROR.getMsg(), CloudErrorCode.SERVER_RETURN_DATA_ERROR.getCode());
            }

            // Both 0 and 200 count as success, and a missing code counts as failure. Data must be
            // non-null because the return of getCallStatus() reads the status from it. For example,
            // code 200 with data null is still a failure.
            if (callStatusResponse.getCode() == null || (callStatusResponse.getCode() != 0 && callStatusResponse.getCode() != 200) || callStatusResponse.getData() == null) {
                // When the server sends a message it is appended after a comma, so a message "X"
                // gives the error text followed by ",X".
                String msg = CloudErrorCode.GET_INTERCOMCALLSTATUS_ERROR.getMsg();
                if (callStatusResponse.getMessage() != null) {
                    msg += "," + callStatusResponse.getMessage();
                }
                throw new BaseException(msg, CloudErrorCode.GET_INTERCOMCALLSTATUS_ERROR.getCode());
            }
            // Only the callStatus field of data reaches the caller, and the rest of the parsed
            // response is dropped.
            return callStatusResponse.getData().getCallStatus();
        }
        // This is reached only when the handled result is not a success, which includes a call
        // made before the SDK finished init.
        throw new BaseException(result.getErrorCode().getMsg(), result.getErrorCode().getCode());
    }

    /**
     * get call status
     *
     * @param authorization authorization
     * @param deviceSerial  device serial
     * @param callback      callback
     */
    public static void getVideoIntercomCallStatus(String authorization, String deviceSerial, final ValueCallback<String> callback) {
        // Builds the same request as the blocking variant, but the outcome goes to a ValueCallback
        // instead of being returned or thrown.
        RequestParams request = RequestParams.newBuilder()
                .param("deviceSerial", deviceSerial)
                .build();
        // the token itself is not written to the log
        CloudLog.deBug("AUTHORIZATION: " + (TextUtils.isEmpty(authorization) ? "" : "******"));
        // perform http
        ((BodyRequest.Api) HttpClient.post(ApiUrls.intercomCallStatusUrl)
                .body(request)
                .addHeader("Authorization", authorization))
                .perform(new ResponseCallback<String>() {
                    @Override
                    public void onException(Exception e) {
                        // The base class handles the exception first, and only then does the
                        // callback receive it. Request-level exceptions never reach onResponse.
                        super.onException(e);
                        CallbackHelper.onHandleCommonBackV2Failed(e, callback);
                        // The failure is logged after the callback has already been notified.
                        CloudLog.error(String.format("method:%s,\nerror:%s", "getVideoIntercomCallStatus", e.getMessage()));
                    }

                    @Override
                    public void onResponse(Response<String, String> response) {
                        // Same evaluation as the blocking variant. A non-success result maps to
                        // the result's error code in the else branch.
                        ResponseCallback.ResponseResult result = ResponseCallback.onHandleResponse(CloudSdk.getInstance().isInitSuccess(), response);
                        CloudLog.deBug(String.format("methodName:%s,\napi:%s,\ncode:%d,\nresponse:%s", "getVideoIntercomCallStatus", ApiUrls.intercomCallStatusUrl, result.getHttpCode(), result.getData()));
                        if (result.isSuccess()) {
                            if (TextUtils.isEmpty((CharSequence) result.getData())) {
                                // Every failure path returns right after notifying, so the
                                // callback gets exactly one outcome for each response.
                                CallbackHelper.onHandleCommonBackV2Failed(CloudErrorCode.SERVER_RETURN_DATA_ERROR, callback);
                                return;
                            }
                            CallStatusResponse callStatusResponse;
                            try {
                                callStatusResponse = JsonUtils.fromJson((String) result.getData(), CallStatusResponse.class);
                            } catch (Exception e) {
                                CallbackHelper.onHandleCommonBackV2Failed(CloudErrorCode.GET_INTERCOMCALLSTATUS_ERROR, callback);
                                // Unlike the blocking variant, this one logs the message of the
                                // parse exception.
                                CloudLog.error(e.getMessage());
                                return;
                            }
                            if (callStatusResponse == null) {
                                CallbackHelper.onHandleCommonBackV2Failed(CloudErrorCode.SERVER_RETURN_DATA_ERROR, callback);
                                return;
                            }

                            if (callStatusResponse.getCode() == null || (callStatusResponse.getCode() != 0 && callStatusResponse.getCode() != 200) || callStatusResponse.getData() == null) {
                                String msg = CloudErrorCode.GET_INTERCOMCALLSTATUS_ERROR.getMsg();
                                if (callStatusResponse.getMessage() != null) {
                                    msg += "," + callStatusResponse.getMessage();
                                }
                                // The overload that takes a code and a message is used here so
                                // that the server message appended above reaches the caller.
                                CallbackHelper.onHandleCommonBackV2Failed(CloudErrorCode.GET_INTERCOMCALLSTATUS_ERROR.getCode(), msg, callback);
                            } else {
                                // Passes the callStatus string to the callback as its success
                                // value.
                                CallbackHelper.onHandleCommonBackV2Success(callStatusResponse.getData().getCallStatus(), callback);
                            }
                        } else {
                            CallbackHelper.onHandleCommonBackV2Failed(result.getErrorCode(), callback);
                        }
                    }
                });
    }

    /**
     * synchro signal
     *
     * @param authorization authorization
     * @param info          call info
     * @param cmdType       cmd type
     * @param callback      callback
     */
    public static void sendVideoIntercomCallSignal(String authorization, TalkCallInfo info, String cmdType, final ResultCallback callback) {
        // info must be non-null, because its getters run while the body is built, before any
        // request is sent. cmdType is the only field that does not come from info.
        RequestParams request = RequestParams.newBuilder()
                .param("deviceSerial", info.getDeviceSerial())
                .param("roomNum", info.getRoomNum())
                .param("cmdType", cmdType)
                .param("callId", info.getCallId())
                .param("periodNumber", info.getPeriodNumber())
                .param("buildingNumber", info.getBuildingNumber())
                .param("unitNumber", info.getUnitNumber())
                .param("floorNumber", info.getFloorNumber())
                .param("devIndex", info.getDevIndex())
                .param("unitType", info.getUnitType())
                .build();
        ((BodyRequest.Api) HttpClient.post(ApiUrls.intercomCallSignalUrl)
                .body(request)
                .addHeader("Authorization", authorization))
                .perform(new ResponseCallback<String>() {
                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        // Uses the non-V2 handlers, because a ResultCallback reports success
                        // without a value.
                        CallbackHelper.onHandleCommonBackFailed(e, callback);
                        CloudLog.error(String.format("method:%s,\nerror:%s", "sendVideoIntercomCallSignal", e.getMessage()));
                    }

                    @Override
                    public void onResponse(Response<String, String> response) {
                        ResponseCallback.ResponseResult result = ResponseCallback.onHandleResponse(CloudSdk.getInstance().isInitSuccess(), response);
                        CloudLog.deBug(String.format("methodName:%s,\napi:%s,\ncode:%d,\nresponse:%s", "sendVideoIntercomCallSignal", ApiUrls.intercomCallSignalUrl, result.getHttpCode(), result.getData()));
                        if (result.isSuccess()) {
                            if (TextUtils.isEmpty((CharSequence) result.getData())) {
                                CallbackHelper.onHandleCommonBackFailed(CloudErrorCode.SERVER_RETURN_DATA_ERROR, callback);
                                return;
                            }
                            BaseResponse baseResponse;
                            try {
                                baseResponse = JsonUtils.fromJson((String) result.getData(), BaseResponse.class);
                            } catch (Exception e) {
                                CallbackHelper.onHandleCommonBackFailed(CloudErrorCode.SYNCHRO_SIGNAL_ERROR, callback);
                                CloudLog.error(String.format("method:%s,\nerror:%s", "sendVideoIntercomCallSignal", e.getMessage()));
                                return;
                            }
                            if (baseResponse == null) {
                                CallbackHelper.onHandleCommonBackFailed(CloudErrorCode.SERVER_RETURN_DATA_ERROR, callback);
                                return;
                            }

                            // Unlike the status query, data is not required here, because nothing
                            // beyond the code and message is read from the body.
                            if (baseResponse.getCode() == null || (baseResponse.getCode() != 0 && baseResponse.getCode() != 200)) {
                                String msg = CloudErrorCode.SYNCHRO_SIGNAL_ERROR.getMsg();
                                if (baseResponse.getMessage() != null) {
                                    msg += "," + baseResponse.getMessage();
                                }
                                CallbackHelper.onHandleCommonBackFailed(CloudErrorCode.SYNCHRO_SIGNAL_ERROR.getCode(), msg, callback);
                            } else {
                                // Success carries no payload, since the call only confirms that
                                // the signal was accepted.
                                CallbackHelper.onHandleCommonBackSuccess(callback);
                            }
                        } else {
                            CallbackHelper.onHandleCommonBackFailed(result.getErrorCode(), callback);
                        }
                    }
                });
    }

}
