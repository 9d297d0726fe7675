/*
 * Callbacks for one request: a parsed response, or an error code and message.
 */
package app.api.request;

public interface ResponseListener<R> {
    /**
     * 正常返回
     */
    void onSuccess(R response);

    /**
     * 网络请求异常
     */
    void onError(int code, String error);
}
