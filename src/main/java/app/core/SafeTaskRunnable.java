/*
 * Runs FixedSizePool.runPending on the held pool and sends any Exception to
 * Preconditions2.reportException instead of letting it leave run.
 */
package app.core;

/** Runs the pool's pending work and passes any exception to the error reporter. */
public final class SafeTaskRunnable implements Runnable {
  public final FixedSizePool task;

  public SafeTaskRunnable(FixedSizePool fixedSizePool) {
    task = fixedSizePool;
  }

  @Override
  public void run() {
    try {
      FixedSizePool.runPending(task);
    } catch (Exception exception) {
      Preconditions2.reportException(exception);
    }
  }
}
