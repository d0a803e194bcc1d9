/*
 * Defers building a replaying observable until call() runs. It keeps the source, buffer size, time
 * window, unit and scheduler, and passes them to replay on every call. Each invocation therefore
 * asks the source for a replay again.
 */
package app.core;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class ReplayCallable2<T> implements Callable {
    public final int bufferSize;
    public final Observable<T> source;
    public final Scheduler scheduler;
    public final TimeUnit unit;
    public final long time;

    public ReplayCallable2(Observable<T> observable2, int i, long j, TimeUnit timeUnit, Scheduler scheduler3) {
        this.source = observable2;
        this.bufferSize = i;
        this.time = j;
        this.unit = timeUnit;
        this.scheduler = scheduler3;
    }

    @Override
    public final Object call() throws Exception {
        return this.source.replay(this.bufferSize, this.time, this.unit, this.scheduler);
    }
}
