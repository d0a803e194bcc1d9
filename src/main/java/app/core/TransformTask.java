/*
 * Abstract base for an Observable3 stage; it keeps the upstream ObservableFromFlowable it reads
 * from in source.
 */
package app.core;

import io.reactivex.Flowable;

public abstract class TransformTask<T, R> extends Flowable<R> {

    public final ObservableFromFlowable source;

    public TransformTask(ObservableFromFlowable prev) {
        this.source = prev;
    }
}
