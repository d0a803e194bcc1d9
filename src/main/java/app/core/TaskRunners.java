/*
 * The executors of AppUtils2's tasks: executor is the app's shared background pool
 * (ExecutorsHolder), callbackExecutor calls completion listeners on the completing thread.
 */
package app.core;

import java.util.concurrent.ExecutorService;

public final class TaskRunners {
    public static final TaskRunners instance = new TaskRunners();

    public final ExecutorService executor = ExecutorsHolder.INSTANCE.executorService;
    public final ExecutorConfig2.ExecutorOptions callbackExecutor = new ExecutorConfig2.ExecutorOptions();
}
