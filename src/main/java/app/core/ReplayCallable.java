/*
 * Defers parent.replay(bufferSize) until call() runs. Each call invokes replay again instead of
 * reusing an earlier result.
 */
package app.core;

import io.reactivex.Observable;

import java.util.concurrent.Callable;

public final class ReplayCallable<T> implements Callable {
    public final int bufferSize;
    public final Observable<T> parent;

    public ReplayCallable(Observable<T> observable2, int i) {
        this.parent = observable2;
        this.bufferSize = i;
    }

    @Override
    public final Object call() throws Exception {
        return this.parent.replay(this.bufferSize);
    }
}
