/*
 * A coroutine context element that describes a context and accepts results.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public interface ContextElementHandler<S> extends CoroutineContext.Element {

    String describeContext(CoroutineContext context);

    void onResult(Object chunk);
}
