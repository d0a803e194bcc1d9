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

}
