/*
 * Runs work on the calling thread instead of a pool. scheduleDirect runs a task at once, and the
 * delayed form first sleeps the caller. A Worker trampolines: the first enqueue on an idle worker
 * drains a priority queue on that thread. Tasks scheduled from inside a running task are only
 * queued, and they run after it returns, ordered by due time and then by arrival. Delayed tasks
 * are wrapped in TimedTask, which waits inside the drain loop.
 */
package app.core;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 立即执行调度器。
 */
public final class Scheduler2 extends Scheduler {

    /**
     * Shared instance; each Worker keeps its own queue and counters, so one scheduler serves every
     * caller.
     */
    public static final Scheduler2 INSTANCE = new Scheduler2();

    /**
     * Wrapper for delayed work. It is queued under its due time and, once polled, blocks the
     * draining thread until that time before running.
     */
    public static final class TimedTask implements Runnable {
        public final Runnable runnable;
        public final Worker worker;
        public final long execTime;

        public TimedTask(Runnable runnable, Worker worker, long execTime) {
            this.runnable = runnable;
            this.worker = worker;
            this.execTime = execTime;
        }

        @Override
        public final void run() {
            // Disposal is checked before the sleep and again after it, so disposing the worker
            // during the wait skips the task.
            if (!this.worker.disposed) {
                long currentTime = this.worker.now(TimeUnit.MILLISECONDS);
                long execTime = this.execTime;
                if (execTime > currentTime) {
                    try {
                        Thread.sleep(execTime - currentTime);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        RxJavaPlugins.onError(e);
                        return;
                    }
                }
                if (!this.worker.disposed) {
                    this.runnable.run();
                }
            }
        }
    }

    /**
     * Queue entry ordered by execTime, with ties broken by sequence, so tasks due in the same
     * millisecond run in submission order.
     */
    public static final class TimedRunnable implements Comparable<TimedRunnable> {
        public final Runnable runnable;
        public volatile boolean disposed;
        public final long execTime;
        public final int sequence;

        public TimedRunnable(Runnable runnable, Long execTime, int sequence) {
            this.runnable = runnable;
            this.execTime = execTime;
            this.sequence = sequence;
        }

        @Override
        public final int compareTo(TimedRunnable timedRunnable) {
            long execTime = this.execTime;
            long otherExecTime = timedRunnable.execTime;
            // Example: entries (100, seq 2), (100, seq 1) and (50, seq 3) poll as (50,3), then
            // (100,1), then (100,2).
            int result = execTime < otherExecTime ? -1 : (execTime > otherExecTime ? 1 : 0);
            if (result == 0) {
                int sequence = this.sequence;
                int otherSequence = timedRunnable.sequence;
                return sequence < otherSequence ? -1 : (sequence > otherSequence ? 1 : 0);
            }
            return result;
        }
    }

    public static final class Worker extends Scheduler.Worker {
        public final PriorityBlockingQueue<TimedRunnable> queue = new PriorityBlockingQueue<>();
        /**
         * Counts enqueue calls the drain loop has not yet accounted for; only the call that raises
         * it from 0 drains.
         */
        public final AtomicInteger wip = new AtomicInteger();
        /**
         * Supplies the tiebreak numbers, starting at 1 for the first task.
         */
        public final AtomicInteger sequence = new AtomicInteger();
        public volatile boolean disposed;

        public final class DisposeTask implements Runnable {
            public final TimedRunnable timedRunnable;

            public DisposeTask(TimedRunnable timedRunnable) {
                this.timedRunnable = timedRunnable;
            }

            @Override
            public final void run() {
                this.timedRunnable.disposed = true;
                // The flag covers an entry already taken off the queue, which remove alone cannot
                // reach.
                Worker.this.queue.remove(this.timedRunnable);
            }
        }

        @Override
        public final Disposable schedule(Runnable runnable) {
            // A plain task gets the current time as its due time, so it is ranked among queued
            // delayed tasks by time and then by sequence.
            return enqueue(runnable, now(TimeUnit.MILLISECONDS));
        }

        @Override
        public final Disposable schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
            // The due time is in absolute milliseconds: with now at 1000 and a 2-second delay, it
            // is 3000.
            long execTime = now(TimeUnit.MILLISECONDS) + timeUnit.toMillis(delay);
            return enqueue(new TimedTask(runnable, this, execTime), execTime);
        }

        public final Disposable enqueue(Runnable runnable, long execTime) {
            EmptyDisposable disposable = EmptyDisposable.INSTANCE;
            if (!this.disposed) {
                // Create the timed runnable
                TimedRunnable timedRunnable = new TimedRunnable(runnable, execTime, this.sequence.incrementAndGet());
                // Queued before the wip check, so a drain already running can pick it up.
                this.queue.add(timedRunnable);
                // Drain logic
                if (this.wip.getAndIncrement() == 0) {
                    // missed is the number of increments this pass has seen. If subtracting it
                    // leaves 0, no other call arrived and the loop stops; otherwise polling
                    // continues.
                    int missed = 1;
                    do {
                        // Disposal during a drain empties the queue, so pending tasks never run.
                        if (this.disposed) {
                            // Clear the queue if disposed
                            this.queue.clear();
                            return disposable;
                        }
                        TimedRunnable poll = this.queue.poll();
                        if (poll == null) {
                            missed = this.wip.addAndGet(-missed);
                            if (missed == 0) {
                                return disposable;
                            }
                        } else if (!poll.disposed) {
                            poll.runnable.run();
                        }
                    } while (true);
                } else {
                    // Reached for calls made while a drain is running. The result is built from a
                    // DisposeTask, so the caller can cancel the entry while it is still queued.
                    return io.reactivex.disposables.Disposables.fromRunnable(new DisposeTask(timedRunnable));
                }
            }
            // Reached only when the worker is already disposed; the task is dropped.
            return disposable;
        }

        @Override
        public final void dispose() {
            // Only sets the flag; the next drain pass that sees it clears the queue.
            this.disposed = true;
        }

        @Override
        public final boolean isDisposed() {
            return this.disposed;
        }
    }

    @Override
    public final Scheduler.Worker createWorker() {
        return new Worker();
    }

    @Override
    public final Disposable scheduleDirect(Runnable runnable) {
        // Runs synchronously on the caller, so nothing is left to cancel.
        runnable.run();
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public final Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit timeUnit) {
        try {
            // Blocks the caller for the full delay; an interrupt cancels the task and restores the
            // interrupt flag.
            timeUnit.sleep(delay);
            runnable.run();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            RxJavaPlugins.onError(e);
        }
        return EmptyDisposable.INSTANCE;
    }
}
