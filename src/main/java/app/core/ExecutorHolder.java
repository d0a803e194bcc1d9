/*
 * Holds a cached thread pool created at class load and shared process-wide, plus an instance
 * executor field.
 */
package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
  public static final ExecutorService CACHED_POOL = Executors.newCachedThreadPool();
  public ExecutorService executor;

  /** Runs each task on the main thread, in order. */
  public static final java.util.concurrent.Executor MAIN_THREAD_EXECUTOR = new java.util.concurrent.Executor() {
    private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
      handler.post(command);
    }
  };
}
