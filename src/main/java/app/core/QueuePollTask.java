/*
 * Releases a finished task's key and running slot, then starts at most one waiting task from the
 * same queue. A non-null location selects the location queue and counter; otherwise the default
 * queue and counter are used.
 */
package app.core;

public final class QueuePollTask implements Runnable {

    final TaskQueue queue;
    final String key;
    final TaskLocation location;

    public QueuePollTask(String key, TaskQueue queue, TaskLocation location) {
        this.queue = queue;
        this.key = key;
        this.location = location;
    }

    @Override
    public final void run() {
        TaskQueue.getRunningKeys(queue).remove(key);
        if (location != null) {
            TaskQueue.decrementLocationRunning(queue);
            if (TaskQueue.getLocationQueue(queue).isEmpty()) {
                return;
            }
            // If the head task allows parallel runs, up to 3 may run at once; otherwise only 1.
            // For example, with 2 still running after the decrement, a parallel head starts while
            // a non-parallel head waits.
            int allow = ((QueuedTask) TaskQueue.getLocationQueue(queue).get(0)).allowsParallel() ? 3 : 1;
            if (TaskQueue.getLocationRunningCount(queue) < allow) {
                QueuedTask task = (QueuedTask) TaskQueue.getLocationQueue(queue).poll();
                if (task != null) {
                    // The count is raised before execute, so it already includes the started task.
                    TaskQueue.incrementLocationRunning(queue);
                    task.execute();
                }
            }
        } else {
            TaskQueue.decrementDefaultRunning(queue);
            if (TaskQueue.getDefaultQueue(queue).isEmpty()) {
                return;
            }
            int allow = ((QueuedTask) TaskQueue.getDefaultQueue(queue).get(0)).allowsParallel() ? 3 : 1;
            if (TaskQueue.getDefaultRunningCount(queue) < allow) {
                QueuedTask task = (QueuedTask) TaskQueue.getDefaultQueue(queue).poll();
                if (task != null) {
                    TaskQueue.incrementDefaultRunning(queue);
                    task.execute();
                }
            }
        }
    }
}
