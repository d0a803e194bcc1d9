/*
 * Changes the priority of a task still waiting in the pool's work queue by taking it out and
 * resubmitting it.
 */
package app.core;

import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;

final public class TaskGroupScheduler {
    final Map<String, List<BaseTask<?>>> taskGroups = new ConcurrentHashMap<>();

    final BlockingQueue<Runnable> poolWorkQueue;

    public TaskGroupScheduler(PriorityBlockingQueue priorityBlockingQueue) {
        this.poolWorkQueue = priorityBlockingQueue;
    }

    public final void reprioritize(BaseTask<?> task, int i) {
        // Only tasks with status 2 that are successfully removed from the queue are touched. A
        // task a worker has already taken keeps its priority unchanged.
        if (!poolWorkQueue.isEmpty() && task.status == 2) {
            if (this.poolWorkQueue.remove(task)) {
                task.priority = i;
                TaskDispatcher.INSTANCE.submit(task);
            }
        }
    }
}
