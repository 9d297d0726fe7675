/*
 * Routes success and failure outcomes to ResultCallback or ValueCallback listeners, and drops them
 * when the listener is null. For each callback type, code/message pairs and CloudErrorCode values
 * become a BaseException and pass through that type's Exception overload, which is where onFailed
 * is called.
 */
package cloud.zenvenix.callback;

import cloud.ellazo.ValueCallback;

import com.hikvision.cloud.sdk.cst.enums.CloudErrorCode;
import com.videogo.exception.BaseException;

import cloud.ellazo.ResultCallback;

/**
 * @Description : 监听回调帮助类
 */
public class CallbackHelper {


    public static void onHandleCommonBackFailed(int code, String msg, ResultCallback cb) {
        // BaseException takes the message first and the code second, which is the reverse of this
        // method's parameter order.
        onHandleCommonBackFailed(new BaseException(msg, code), cb);
    }

    public static void onHandleCommonBackFailed(CloudErrorCode cloudErrorCode, ResultCallback cb) {
        // Unpacks the enum's code and message so that it follows the same BaseException path as a
        // raw pair.
        onHandleCommonBackFailed(cloudErrorCode.getCode(), cloudErrorCode.getMsg(), cb);
    }

    /**
     * 处理回调返回结果
     */
    public static void onHandleCommonBackFailed(Exception e, ResultCallback cb) {
        // A null listener means the failure is silently discarded rather than raising an error.
        if (cb != null) {
            cb.onFailed(e);
        }
    }

    public static void onHandleCommonBackSuccess(ResultCallback cb) {
        if (cb != null) {
            cb.onSuccess();
        }
    }

    /**
     * 处理回调返回结果
     */
    public static void onHandleCommonBackV2Failed(int code, String msg, ValueCallback cb) {
        onHandleCommonBackV2Failed(new BaseException(msg, code), cb);
    }

    public static void onHandleCommonBackV2Failed(CloudErrorCode cloudErrorCode, ValueCallback cb) {
        onHandleCommonBackV2Failed(cloudErrorCode.getCode(), cloudErrorCode.getMsg(), cb);
    }

    /**
     * 处理回调返回结果
     */
    public static void onHandleCommonBackV2Failed(Exception e, ValueCallback cb) {
        if (cb != null) {
            cb.onFailed(e);
        }
    }

    /**
     * The type parameter ties the success value to the listener's type, while the failure
     * overloads take a raw ValueCallback so that any value type accepts them.
     */
    public static <T> void onHandleCommonBackV2Success(T t, ValueCallback<T> cb) {
        if (cb != null) {
            cb.onSuccess(t);
        }
    }
}
