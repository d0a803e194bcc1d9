/*
 * The shared executors of AppUtils2's tasks: executor runs submitted work on background threads,
 * callbackExecutor calls completion listeners on the completing thread.
 */
package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskRunners {
    public static final TaskRunners instance = new TaskRunners();

    public final ExecutorService executor = Executors.newCachedThreadPool();
    public final ExecutorConfig2.ExecutorOptions callbackExecutor = new ExecutorConfig2.ExecutorOptions();
}
