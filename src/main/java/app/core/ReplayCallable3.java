/*
 * Defers building a time-bounded replay of an Observable until call runs. call passes the stored
 * timeout, unit and scheduler straight to source.replay and returns the result untyped, because
 * the class implements the raw Callable.
 */
package app.core;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class ReplayCallable3<T> implements Callable {

    public final long timeout;
    public final Observable<T> source;
    public final TimeUnit timeUnit;
    public final Scheduler scheduler;

    public ReplayCallable3(Observable<T> source, long timeout, TimeUnit timeUnit, Scheduler scheduler) {
        this.source = source;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
        this.scheduler = scheduler;
    }

    @Override
    public Object call() throws Exception {
        return source.replay(timeout, timeUnit, scheduler);
    }

}
