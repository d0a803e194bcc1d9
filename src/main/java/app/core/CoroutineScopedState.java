/*
 * Exposes a coroutine context and returns a snapshot of this state.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineScopedState<S> extends ContextElementHandler<S> {

    CoroutineContext getCoroutineContext();

    CoroutineScopedState<S> snapshot();
}
