/*
 * Shared functions of the lifecycle binding in Preconditions2.bindLifecycle: RESUME_ON_ERROR turns
 * an OutsideLifecycleException (a stream subscribed outside the lifecycle) into true, so the
 * stream ends, and rethrows any other error; SHOULD_COMPLETE lets only true values through.
 */
package app.core;

import com.trello.rxlifecycle3.OutsideLifecycleException;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public final class LifecycleFunctions {
    public static final Function<Throwable, Boolean> RESUME_ON_ERROR = new Function<Throwable, Boolean>() {
        @Override
        public Boolean apply(Throwable throwable) throws Exception {
            if (throwable instanceof OutsideLifecycleException) {
                return true;
            }
            throw Exceptions.propagate(throwable);
        }
    };

    public static final Predicate<Boolean> SHOULD_COMPLETE = new Predicate<Boolean>() {
        @Override
        public boolean test(Boolean shouldComplete) {
            return shouldComplete;
        }
    };

    private LifecycleFunctions() {
    }
}
