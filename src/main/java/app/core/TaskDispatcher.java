/*
 * Where tasks run: INSTANCE submits BaseTasks to a background pool fed by a priority queue, and
 * MAIN posts runnables to the main thread. post on INSTANCE runs the runnable on the pool.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskDispatcher {
    public static final TaskDispatcher INSTANCE = new TaskDispatcher(false);
    public static final TaskDispatcher MAIN = new TaskDispatcher(true);

    private final boolean main;
    private Handler handler;
    private ThreadPoolExecutor pool;

    private TaskDispatcher(boolean main) {
        this.main = main;
    }

    private synchronized ThreadPoolExecutor pool() {
        if (pool == null) {
            int threads = Math.max(2, Runtime.getRuntime().availableProcessors());
            pool = new ThreadPoolExecutor(threads, threads, 1L, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>());
            pool.allowCoreThreadTimeOut(true);
        }
        return pool;
    }

    private synchronized Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /** Queues the task on the background pool; it waits there with status 2 until a worker takes it. */
    public void submit(BaseTask<?> task) {
        task.status = 2;
        pool().execute(task);
    }

    public void post(Runnable runnable) {
        if (main) {
            handler().post(runnable);
        } else {
            pool().execute(new BaseTask<Object>(runnable, null));
        }
    }
}
