/*
 * Callback contract for queued requests, plus a helper that turns a Response into a
 * ResponseResult. The result carries success, body and HTTP code, and on failure an SDK error code
 * picked by whether the SDK is initialised.
 */
package cloud.zenvenix.http.request;

import com.hikvision.cloud.sdk.cst.enums.CloudErrorCode;

import cloud.zenvenix.callback.CloudLog;

/**
 * @Description : 请求回调
 */
public abstract class ResponseCallback<S> {

    /**
     * Receives both 2xx and other replies; check response.isSucceed() to tell which payload is
     * filled.
     */
    public abstract void onResponse(Response<S, S> response);

    /**
     * The default only logs the failure; override it to show anything to the user.
     */
    public void onException(Exception e) {
        CloudLog.error("request failed", e);
    }

    /**
     * A 2xx reply is a success carrying its body. Any other status fails: before the SDK is
     * initialised the failure is SDK_INIT_ERROR, afterwards SERVER_RETURN_DATA_ERROR.
     */
    public static ResponseResult onHandleResponse(boolean sdkInitOk, Response response) {
        if (response.isSucceed()) {
            return new ResponseResult(true, response.succeed(), response.code(), null);
        }
        CloudLog.error(String.format("code:%d,\nresponse:%s", response.code(), response.failed()));
        // E.g. a 500 reply before initialisation yields SDK_INIT_ERROR, with httpCode 500 and the
        // error body as data.
        CloudErrorCode errorCode = sdkInitOk ? CloudErrorCode.SERVER_RETURN_DATA_ERROR : CloudErrorCode.SDK_INIT_ERROR;
        return new ResponseResult(false, response.failed(), response.code(), errorCode);
    }

    /**
     * Data holds the success body or the failure body, depending on success; errorCode is null on
     * success.
     */
    public static class ResponseResult {
        private final boolean success;
        private final Object data;
        private final int httpCode;
        private final CloudErrorCode errorCode;

        public ResponseResult(boolean success, Object data, int httpCode, CloudErrorCode errorCode) {
            this.success = success;
            this.data = data;
            this.httpCode = httpCode;
            this.errorCode = errorCode;
        }

        public boolean isSuccess() {
            return success;
        }

        public Object getData() {
            return data;
        }

        public int getHttpCode() {
            return httpCode;
        }

        public CloudErrorCode getErrorCode() {
            return errorCode;
        }
    }
}
