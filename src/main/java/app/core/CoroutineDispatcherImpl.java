/*
 * Subclass of kotlinx.coroutines.g whose i override ignores the given context and hands every
 * block to its CoroutineScheduler with TaskContexts.defaultContext. scheduler must be assigned
 * before i is called.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.scheduling.CoroutineScheduler;

public class CoroutineDispatcherImpl extends kotlinx.coroutines.g {
    public CoroutineScheduler scheduler;

    @Override
    public final void i(CoroutineContext context, Runnable block) {
        scheduler.e(block, TaskContexts.defaultContext);
    }
}
