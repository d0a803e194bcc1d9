/*
 * A task that runs at most one queued task per execution. It peeks at the queue head, dequeues and
 * runs it only when it is ready, and remembers it so onFinish can be forwarded.
 */
package app.core;

public final class QueuedTaskRunner extends TaskScheduler.Task2 {

    public QueuedTaskRunner(TaskQueue m) {
        super();
        this.queue = m;
    }

    @Override
    public final void execute() {
        TaskQueue taskQueue = this.queue;
        // A head that is not ready blocks every later task, even ready ones, because only the head
        // is examined.
        TaskQueue.QueuedTask task = taskQueue.tasks.peek();
        // 仅当队首任务就绪时才出队执行
        if (task != null && task.isReady()) {
            (this.delegate = taskQueue.tasks.remove()).execute();
        }
        return;
    }

    @Override
    public final void onFinish() {
        // delegate stays null when execute found nothing ready, and then onFinish does nothing.
        TaskScheduler.Task2 task = this.delegate;
        if (task != null) {
            task.onFinish();
        }
        return;
    }

    public TaskScheduler.Task2 delegate;
    public final TaskQueue queue;
}
