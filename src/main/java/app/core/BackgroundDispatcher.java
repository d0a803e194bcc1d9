/*
 * A singleton extending c_2 whose i override hands each runnable to
 * SchedulerHolder.defaultScheduler.scheduler.dispatch with the shared
 * TaskContextHolder.taskContext, without reading the coroutine context.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.c_2;

public final class BackgroundDispatcher extends c_2 {
    public static final BackgroundDispatcher instance = new BackgroundDispatcher();

    @Override
    public final void i(CoroutineContext coroutineContext, Runnable runnable) {
        SchedulerHolder.defaultScheduler.scheduler.dispatch(runnable, TaskContextHolder.taskContext);
    }
}
