/*
 * Runs a continuation on an input task and settles the completion source's task from the outcome.
 * A normal return sets a null result, a cancellation cancels the task, and any other exception is
 * stored as the task's failure.
 */
package app.core;

import java.util.concurrent.CancellationException;

public final class TaskRunnable implements Runnable {
  public final CompletionSource completionSource;
  public final Continuation worker;
  public final Task4 input;

  public TaskRunnable(CompletionSource completionSource, Continuation worker, Task4 input) {
    this.completionSource = completionSource;
    this.worker = worker;
    this.input = input;
  }

  @Override
  public final void run() {
    CompletionSource source = this.completionSource;
    Task4 result = (Task4) source.task;
    try {
      this.worker.onComplete(this.input);
      // If the task was already completed elsewhere, trySetResult or trySetCancelled fails and an
      // IllegalStateException is thrown. The one thrown here is caught below and stored as the
      // task's exception; the one thrown in the cancellation branch propagates.
      if (result.trySetResult(null)) {
        return;
      }
      throw new IllegalStateException("Cannot set the result of a completed task.");
    } catch (CancellationException cancelled) {
      if (!result.trySetCancelled()) {
        throw new IllegalStateException("Cannot cancel a completed task.");
      }
    } catch (Exception e) {
      source.setException(e);
    }
  }
}
