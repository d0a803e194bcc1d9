/*
 * Describes a cancellable unit of work that is stored in a coroutine context under the JobKey
 * singleton key. A job can be started, cancelled, given child jobs and given completion handlers.
 */
package app.core;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;

import kotlin.coroutines.CoroutineContext;

public interface Job extends CoroutineContext.Element {

    /**
     * 用于标识 {@link Job} 实例的键。
     */
    public static final class JobKey implements CoroutineContext.Key<Job> {
        public static final JobKey INSTANCE = new JobKey();
    }

    ChildLink attachChild(ChildJob child);

    public boolean isActive();

    public boolean start();

    public ChildHandle invokeOnCompletionHandler(boolean onCancelling, boolean invokeImmediately, JobNode node);

    void cancelJob(CancellationException cause);

    CancellationException getCancellationException();


    /**
     * 按 mask 取默认参数调用 {@link #invokeOnCompletionHandler}：
     * 第 1 位未置位时 onCancelling 为 true，第 2 位置位时 invokeImmediately 为 true。
     */
    final class JobDefaults {

        /**
         * Example: mask 0 gives onCancelling true and invokeImmediately false; mask 3 gives
         * onCancelling false and invokeImmediately true.
         */
        public static ChildHandle invokeOnCompletionDefault(final Job job, final JobNode handler, final int mask) {
            return job.invokeOnCompletionHandler((mask & 1) == 0, (mask & 2) != 0, handler);
        }
    }

}
