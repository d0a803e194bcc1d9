/*
 * Continuation whose state is one atomically swapped field. A state that is a Throwable is a
 * failure; any other state is the result value.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class CancellableContinuation<T> {
    public static final AtomicReferenceFieldUpdater<CancellableContinuation, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(CancellableContinuation.class, Object.class, "state");
    private volatile Object state;

    public Throwable exceptionFrom(Object state) {
        return state instanceof Throwable ? (Throwable) state : null;
    }

    public Object resultFrom(Object state) {
        return state;
    }
}
