/*
 * Runs posted tasks one at a time on a background thread that is started on first use. Each task's
 * start and end are reported, with message codes 0 and 1, to a handler on the main looper. post
 * creates and starts the worker when none exists, then queues the task. The worker polls the queue
 * with a timeout. When the timeout is positive and no task arrives in time, the worker clears the
 * worker field and sets stopped, so the next post starts a fresh thread.
 */
package app.core;

import android.os.Looper;
import android.os.Message;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class TaskScheduler {
    public WorkerThread worker;
    public volatile Task2 currentTask;
    public MessageHandler handler = null;
    public volatile boolean stopped = false;
    /**
     * Idle wait in seconds. A value of zero or less makes the worker poll once per second and
     * never end by itself.
     */
    public int timeoutSeconds;
    public final boolean daemon;

    public TaskScheduler(int timeoutSeconds) {
        this.timeoutSeconds = 0;
        this.handler = new MessageHandler(Looper.getMainLooper());
        this.daemon = true;
        this.timeoutSeconds = timeoutSeconds;
    }

    /**
     * Locks the scheduler, the same lock the worker holds when it clears itself, so the null check
     * and thread creation happen as one step.
     */
    public final synchronized void post(Task2 task2) {
        if (this.worker == null) {
            this.worker = new WorkerThread();
            this.worker.setDaemon(this.daemon);
            // Reset before start because a previous worker that timed out left it true.
            this.stopped = false;
            this.worker.start();
        }
        this.worker.queue.add(task2);
    }

    public final class WorkerThread
    extends Thread {
        public final LinkedBlockingQueue<Task2> queue = new LinkedBlockingQueue<>();

        public WorkerThread() {
            super("PackageProcessor");
        }

        @Override
        public final void run() {
            int n = TaskScheduler.this.timeoutSeconds;
            if (n <= 0) {
                n = 1;
            }
            while (!TaskScheduler.this.stopped) {
                try {
                    // poll returns null after n seconds with no task.
                    TaskScheduler.this.currentTask = this.queue.poll((long)n, TimeUnit.SECONDS);
                    if (TaskScheduler.this.currentTask != null) {
                        // Code 0 is sent before execute and code 1 after it, both carrying the
                        // task, so the handler receives them in that order.
                        Message message = TaskScheduler.this.handler.obtainMessage(0, TaskScheduler.this.currentTask);
                        TaskScheduler.this.handler.sendMessage(message);
                        TaskScheduler.this.currentTask.execute();
                        message = TaskScheduler.this.handler.obtainMessage(1, TaskScheduler.this.currentTask);
                        TaskScheduler.this.handler.sendMessage(message);
                        continue;
                    }
                    // Idle with a timeout set: let this worker end
                    if (TaskScheduler.this.timeoutSeconds > 0) {
                        synchronized (TaskScheduler.this) {
                            if (this.queue.isEmpty()) {
                                TaskScheduler.this.worker = null;
                                TaskScheduler.this.stopped = true;
                            }
                        }
                    }
                }
                catch (InterruptedException interruptedException) {
                    // An interrupt is only logged; the loop keeps polling until stopped is set.
                    DeviceLog.d(interruptedException);
                }
            }
        }
    }

    public static abstract class Task2 {
        public abstract void execute();

        public void onFinish() {
        }
    }

}
