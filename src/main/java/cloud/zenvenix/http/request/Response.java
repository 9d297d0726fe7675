/*
 * Immutable holder for an HTTP status plus whichever of the success or failure payloads applies.
 */
package cloud.zenvenix.http.request;

/**
 * @Description : 请求结果；2xx 时结果在 succeed，其它状态码时在 failed
 */
public class Response<S, F> {

    private final int code;
    private final S succeed;
    private final F failed;

    public Response(int code, S succeed, F failed) {
        this.code = code;
        this.succeed = succeed;
        this.failed = failed;
    }

    public int code() {
        return code;
    }

    /**
     * Derived from the code alone, e.g. 204 counts as success and 302 does not.
     */
    public boolean isSucceed() {
        return code >= 200 && code < 300;
    }

    public S succeed() {
        return succeed;
    }

    public F failed() {
        return failed;
    }
}
