/*
 * Runs requests in two stages. submit places a FutureTask in pendingTasks, and a dispatcher loop
 * running on one of the pool's own threads takes each task and hands it to the executor.
 * pendingTasks holds at most 10 tasks, so submit blocks once it is full.
 */
package app.api.request;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RequestQueue {

    public final static RequestQueue INSTANCE = new RequestQueue();

    public static RequestQueue getInstance() {
        return INSTANCE;
    }

    public ArrayBlockingQueue taskQueue =
            new ArrayBlockingQueue(10);
    public LinkedBlockingQueue<Future<?>> pendingTasks =
            new LinkedBlockingQueue(10);
    public int corePoolSize = 4;
    public int maximumPoolSize = 10;
    public long keepAliveSeconds = 10;

    public Runnable workerLoop = new Runnable() {
        @Override
        public void run() {
            while(true) {
                FutureTask task = null;
                try {
                    task = (FutureTask) pendingTasks.take();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                executor.execute(task);
            }
        }
    };

    public RejectedExecutionHandler rejectionHandler = new RejectedExecutionHandler() {
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            try {
                executor.getQueue().put(r);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Fields initialise in textual order, so the sizes, queue and handler above are already set
     * when this pool is built.
     */
    public ThreadPoolExecutor executor = new ThreadPoolExecutor(
            corePoolSize,
            maximumPoolSize,
            keepAliveSeconds,
            TimeUnit.SECONDS,
            taskQueue,
            rejectionHandler);

    public RequestQueue() {
        // The dispatcher permanently occupies one core thread. Requests 1–3 then get new core
        // threads, requests 4–13 wait in taskQueue, and requests 14–19 start extra threads up to
        // 10 in total. Request 20 makes the rejection handler block the dispatcher until taskQueue
        // has room.
        executor.execute(workerLoop);
    }

    public void submit(FutureTask task) {
        if (task == null) {
            return;
        }
        try {
            pendingTasks.put(task);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

}
