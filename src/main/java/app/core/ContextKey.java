/*
 * Marks a coroutine context element type; the singleton Key.INSTANCE is what retrieves it from a
 * CoroutineContext.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public interface ContextKey extends CoroutineContext.Element {
    final class Key implements CoroutineContext.Key<ContextKey> {
        public static final ContextKey.Key INSTANCE = new ContextKey.Key();
    }
}
