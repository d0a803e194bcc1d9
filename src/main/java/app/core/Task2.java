/*
 * An asynchronous task's outcome as its readers see it: whether it completed without an
 * exception, the exception it failed with, and its result. TaskImpl holds the state.
 */
package app.core;

public abstract class Task2<TResult> {

    public abstract boolean isComplete();

    public abstract Exception getException();

    public abstract TResult getResult();

    /** Completed with no exception. */
    public boolean isSuccessful() {
        return isComplete() && getException() == null;
    }
}
