/*
 * Runs on a worker thread and drains queued entries into the dispatcher sink one at a time. It
 * stops itself after the queue has stayed empty for about one second. The running flag is cleared
 * whenever the loop ends, whether by idling out or by interruption.
 */
package app.core;

import java.util.logging.Level;

public final class AsyncLogWriter implements Runnable {
    public volatile boolean running;
    public final EventDispatcher sink;
    public final PendingQueue queue;

    public AsyncLogWriter(EventDispatcher sink) {
        this.sink = sink;
        this.queue = new PendingQueue(5);
    }

    @Override
    public final void run() {
        try {
            while (true) {
                Entry entry;
                synchronized (this.queue) {
                    if (this.queue.head == null) {
                        // Waits at most one second for a producer to notify; poll can still return
                        // null afterwards if nothing arrived.
                        this.queue.wait(1000);
                    }
                    entry = this.queue.poll();
                }

                if (entry == null) {
                    // stop if queue is empty for a given period
                    synchronized (this) {
                        // This second poll, under the writer's own monitor, catches an entry that
                        // arrived after the first poll came back empty.
                        entry = this.queue.poll();

                        if (entry == null) {
                            // only stop if the queue is still empty, otherwise proceed
                            this.running = false;
                            return;
                        }
                    }
                }

                this.sink.deliver(entry);
            }
        } catch (InterruptedException ie) {
            this.sink.logger.log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", ie);
        } finally {
            // Runs on every exit, including interruption, so running never stays true after the
            // thread leaves the loop.
            this.running = false;
        }
    }
}
