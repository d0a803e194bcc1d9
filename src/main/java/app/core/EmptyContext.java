/*
 * Singleton coroutine context element that is also its own key, so a lookup by that key returns
 * the instance itself. Combining with other contexts and removing keys use the library's default
 * element behaviour, while fold applies the operation exactly once with this element.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class EmptyContext implements CoroutineContext.Element, CoroutineContext.Key<EmptyContext> {
    public static final EmptyContext Instance = new EmptyContext();

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return CoroutineContext.Element.DefaultImpls.plus(this, coroutineContext);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        Preconditions.checkNotNullParameter(operation, "operation");
        return operation.invoke(initial, this);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        Preconditions.checkNotNullParameter(key, "key");
        // Only its own key is answered; any other key yields null.
        if (Preconditions.areEqual(this, key)) {
            return (E) this;
        }
        return null;
    }

    @Override
    public final CoroutineContext.Key<?> getKey() {
        // Being its own key is what makes get(Instance) return this element.
        return this;
    }
}
