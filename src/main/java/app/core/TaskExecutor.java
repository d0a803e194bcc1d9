/*
 * Runs work for the app. As an Executor it runs each Runnable at once on the calling thread,
 * which is what the camera and future code hand it callbacks for. execute(task, callback) runs
 * the task on a background thread and delivers its result, or what it threw, to the callback on
 * the main thread.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskExecutor implements Executor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private final ExecutorService background = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }

    public void execute(final Callable<?> task, final AsyncCallback callback) {
        background.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final Object result = task.call();
                    if (callback != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(result);
                            }
                        });
                    }
                } catch (final Throwable error) {
                    if (callback != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(error);
                            }
                        });
                    }
                }
            }
        });
    }
}
