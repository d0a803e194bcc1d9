/*
 * Wraps a continuation that is resumed on a dispatcher, with the thread-context elements
 * (countOrElement) to install while it runs.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public class DispatchedContinuation<T> implements CoroutineContinuation<T> {
    public final CoroutineContinuation<T> continuation;
    public final Object countOrElement;

    public DispatchedContinuation(CoroutineContinuation<T> continuation, Object countOrElement) {
        this.continuation = continuation;
        this.countOrElement = countOrElement;
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        continuation.resumeWith(result);
    }
}
