/*
 * A unit of work that ThreadUtils.onUiSync invokes through call.
 */
package app.device.protocol.thread.callback;

// 在主线程执行的任务
public interface UiTask {
    void call();
}
