/*
 * A queued background task: wraps a Runnable as a FutureTask so that a priority queue orders the
 * task itself. The name, group, dual policy, priority and status fields are set by the submitter;
 * status 2 means the task waits in the pool's queue (TaskGroupScheduler only reprioritizes such
 * tasks). Higher priority runs first.
 */
package app.core;

import java.util.concurrent.FutureTask;

public class BaseTask<Result> extends FutureTask<Result> implements Comparable<BaseTask<?>> {
    public final Object callback;
    public String taskName;
    public String groupName;
    public int dualPolicy;
    public volatile int priority;
    public volatile int status;

    public BaseTask(Runnable runnable, Object callback) {
        super(runnable, null);
        this.callback = callback;
    }

    @Override
    public int compareTo(BaseTask<?> other) {
        return Integer.compare(other.priority, this.priority);
    }
}
