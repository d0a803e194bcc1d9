/*
 * Decides from a Throwable whether an error is recoverable.
 */
package app.core;

public interface ErrorPredicate extends BaseHandle {
    boolean isRecoverable(Throwable th);
}
