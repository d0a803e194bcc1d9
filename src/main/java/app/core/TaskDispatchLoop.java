/*
 * Counts users of the loop in one long and runs queued tasks one at a time. The use count goes up
 * in two steps. shutdown is called once the count drops to zero or below after a shutdown request.
 */
package app.core;

public abstract class TaskDispatchLoop extends kotlinx.coroutines.c_2 {
    /**
     * Two counters in one long: increments of 4294967296 (2^32) change the upper part, and
     * increments of 1 change the lower part.
     */
    public long packedCount;
    public TaskArrayDeque<QueuedTask<?>> taskQueue;
    public boolean isShutdownRequested;

    public final void decrementUseCount() {
        long count = this.packedCount - 4294967296L;
        this.packedCount = count;
        // The check uses the whole packed value, so a non-zero lower part also keeps the loop
        // alive. For example, 4294967297 minus 4294967296 leaves 1, and the method returns here.
        if (count > 0) {
            return;
        }
        if (this.isShutdownRequested) {
            shutdown();
        }
    }

    public final void incrementUseCount(boolean upper) {
        this.packedCount = (upper ? 4294967296L : 1L) + this.packedCount;
        if (upper) {
            return;
        }
        // A lower increment also marks shutdown as requested. Upper increments return above and
        // leave the flag alone.
        this.isShutdownRequested = true;
    }



    public final boolean runNextTask() {
        TaskArrayDeque<QueuedTask<?>> queue = this.taskQueue;
        if (queue == null) {
            return false;
        }
        // An empty or missing queue returns false, so callers can loop until no task is left.
        QueuedTask<?> task = queue.isEmpty() ? null : queue.removeFirst();
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }

    public void shutdown() {
    }
}
