/*
 * Contract for an object that waits and notifies around work on the main thread.
 */
package app.core;

public interface MainThreadWaiter {
    /**
     * Wait on main thread.
     */
    boolean waitOnMainThread();

    /**
     * Call create on main thread.
     */
    boolean callCreateOnMainThread();

    void toNotify();

    void toWait();
}
