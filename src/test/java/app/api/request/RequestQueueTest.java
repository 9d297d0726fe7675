/*
 * Checks that the shared RequestQueue still runs all 50 tasks when every one of them blocks on a
 * latch, so that later submissions arrive while the workers are busy.
 */
package app.api.request;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;

/** Requests submitted while the pool, its queue and the pending queue are full still all run. */
public class RequestQueueTest {
    @Test(timeout = 10000)
    public void requestsBeyondTheBusyPoolAllRun() throws Exception {
        CountDownLatch busy = new CountDownLatch(1);
        AtomicInteger done = new AtomicInteger();
        // Submitting from a separate thread keeps the test thread free to open the latch even if
        // submit does not return while tasks are waiting.
        Thread caller = new Thread(() -> {
            for (int i = 0; i < 50; i++) {
                RequestQueue.getInstance().submit(new FutureTask<>(() -> {
                    busy.await();
                    return done.incrementAndGet();
                }));
            }
        });
        caller.start();
        // The pause lets the submissions pile up while every started task is still blocked.
        Thread.sleep(300);
        busy.countDown();
        caller.join();
        while (done.get() < 50) Thread.sleep(10);
        assertEquals(50, done.get());
    }
}
