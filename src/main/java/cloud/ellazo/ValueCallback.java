/*
 * Delivers an operation's result of type T, or the exception that made it fail.
 */
package cloud.ellazo;

/**
 * 带一个泛型参数的公共回调接口（用于获取返回数据）
 */

public interface ValueCallback<T> {
    void onSuccess(T t);
    void onFailed(Exception ex);
}
