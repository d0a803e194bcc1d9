/*
 * Wraps a coroutine dispatcher so that at most parallelism workers run at once. dispatch queues
 * each task and starts a Worker only while the worker count is below the limit. Workers drain the
 * queue and stop when it is empty. runningWorkers changes atomically, and the lock keeps the
 * decision to add a worker in dispatch in step with the decision to stop in dequeue, so a task
 * queued as the last worker exits is not left behind.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Runs at most {@code parallelism} tasks at the same time on the underlying dispatcher.
 */
public final class LimitedDispatcher extends CoroutineDispatcher implements DelaySupport {

  public final CoroutineDispatcher dispatcher;
  public final int parallelism;
  public final DelaySupport delay;
  public final LockFreeQueue<Runnable> taskQueue;
  public final Object lock;

  /**
   * Must stay a volatile int because runningWorkersUpdater reaches it by name.
   */
  private volatile int runningWorkers = 0;


  public LimitedDispatcher(CoroutineDispatcher dispatcher, int parallelism) {
    this.dispatcher = dispatcher;
    this.parallelism = parallelism;
    this.delay = (dispatcher instanceof DelaySupport) ? (DelaySupport) dispatcher : DefaultDelayHolder.defaultDelay;
    this.taskQueue = new LockFreeQueue<>();
    this.lock = new Object();
  }

  public static final AtomicIntegerFieldUpdater runningWorkersUpdater = AtomicIntegerFieldUpdater
      .newUpdater(LimitedDispatcher.class, "runningWorkers");

  public final class Worker implements Runnable {

    public Runnable task;

    public Worker(Runnable task) {
      this.task = task;
    }

    @Override
    public void run() {
      CoroutineDispatcher dispatcher = LimitedDispatcher.this.dispatcher;
      // Up to 16 tasks run back to back; after that the loop goes on only while dispatcher.P()
      // returns false. Otherwise the worker re-dispatches itself and keeps its slot in
      // runningWorkers.
      int fairnessCounter = 0;

      do {
        try {
          // An exception from one task is reported and the worker moves on to the next task.
          task.run();
        } catch (Throwable e) {
          CoroutineExceptionSupport.handleCoroutineException(EmptyCoroutineContext.INSTANCE, e);
        }

        Runnable next = dequeue();
        if (next == null) {
          // When dequeue returns null it has already taken this worker off the count.
          return;
        }
        task = next;
        // 16 is an arbitrary bound to emulate fairness
      } while (++fairnessCounter < 16 || !dispatcher.P());

      // Yield to let other tasks run; 'runningWorkers' is not decremented as this worker goes on
      dispatcher.dispatch(LimitedDispatcher.this, this);
    }
  }

  public Runnable dequeue() {
    while (true) {
      // If the queue is empty, the count is lowered under the lock. If the queue is still empty,
      // the worker stops; if a task slipped in, the count is raised again and the loop retries.
      Runnable result = taskQueue.removeFirstOrNull();
      if (result != null) {
        return result;
      }
      // Modifications in this block must be coordinated with 'dispatch'
      synchronized(lock) {
        // Decrement workers
        runningWorkersUpdater.decrementAndGet(this);
        // Someone else enqueued a task, but did not request a worker to execute it yet
        if (taskQueue.size() == 0) {
          return null;
        }
        runningWorkersUpdater.incrementAndGet(this);
      }
    }
  }

  @Override
  public void dispatch(CoroutineContext context, Runnable block) {
    // Add task to queue so running workers will be able to see that
    taskQueue.addTask(block);

    // Fast path without the lock: the task is already queued, so a running worker will pick it up.
    if (runningWorkersUpdater.get(this) >= parallelism) {
      return;
    }

    // Synchronize with 'dequeue'
    synchronized(lock) {
      // Checked again under the lock, because a worker may have stopped or started since the first
      // check.
      if (runningWorkersUpdater.get(LimitedDispatcher.this) >= parallelism) {
        return;
      }

      runningWorkersUpdater.incrementAndGet(this);
    }

    // Someone else could have taken our task
    Runnable worker = dequeue();

    // A null here means another worker took the task, and dequeue has already undone the increment
    // made above.
    if (worker != null) {
      Worker wrapper = new Worker(worker);
      this.dispatcher.dispatch(this, wrapper);
    }
  }
}
