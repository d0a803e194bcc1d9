/*
 * Abstract base for an Observable3 stage; it keeps the upstream ObservableFromFlowable it reads
 * from in source.
 */
package app.core;

public abstract class TransformTask<T, R> extends Observable3<R> {

    public final ObservableFromFlowable source;

    public TransformTask(ObservableFromFlowable prev) {
        this.source = prev;
    }
}
