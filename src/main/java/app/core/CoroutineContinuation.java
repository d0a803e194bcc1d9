/*
 * Continuation-style callback that exposes a coroutine context and receives its result through
 * resumeWith as an untyped Object.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineContinuation<T> {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
