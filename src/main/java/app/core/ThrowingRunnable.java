/*
 * A task like Runnable, except that run may throw any checked exception to its caller.
 */
package app.core;

public interface ThrowingRunnable {
  void run() throws Exception;
}
