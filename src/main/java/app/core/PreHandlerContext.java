/*
 * Coroutine context element registered under ContextKey.Key.INSTANCE, whose volatile preHandler
 * field starts out referring to the element itself.
 */
package app.core;

public final class PreHandlerContext extends kotlin.coroutines.AbstractCoroutineContextElement implements ContextKey {

    private volatile Object preHandler = this;

    public PreHandlerContext() {
        super(ContextKey.Key.INSTANCE);
    }
}
