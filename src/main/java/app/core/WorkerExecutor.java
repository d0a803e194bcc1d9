/*
 * Adds nothing to ExecutorService; it only gives executors a distinct type.
 */
package app.core;

import java.util.concurrent.ExecutorService;

public interface WorkerExecutor extends ExecutorService {
}
