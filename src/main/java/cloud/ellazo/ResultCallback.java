/*
 * Reports completion of a valueless operation: success, or failure with an exception.
 */
package cloud.ellazo;

/**
 * 公共回调接口
 */

public interface ResultCallback {
    void onSuccess();
    void onFailed(Exception ex);
}
