/*
 * Runs a UiTask on the main thread and blocks the caller until it ends, using a main-looper
 * Handler and a latch with a count of one.
 */
package app.device.protocol.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

import app.device.protocol.thread.callback.UiTask;

public class ThreadUtils {
    public static Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * 在主线程执行task，并等它执行完；已在主线程时直接执行
     */
    public static void onUiSync(final UiTask task) {
        // On the main thread the task runs inline, because posting and then waiting there would
        // block the looper that has to run it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.call();
            return;
        }
        final CountDownLatch done = new CountDownLatch(1);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    task.call();
                } finally {
                    done.countDown();
                }
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            // An interrupt ends the wait early and restores the interrupt flag. The posted task
            // may still run afterwards.
            Thread.currentThread().interrupt();
        }
    }
}
