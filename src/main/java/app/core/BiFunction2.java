/*
 * Combines the lifecycle event that ends a binding with the latest event: true once they are
 * equal (Preconditions2.bindLifecycle completes the bound stream then).
 */
package app.core;

import io.reactivex.functions.BiFunction;

public final class BiFunction2 implements BiFunction<Object, Object, Boolean> {
    @Override
    public Boolean apply(Object bindUntilEvent, Object lifecycleEvent) {
        return lifecycleEvent.equals(bindUntilEvent);
    }
}
