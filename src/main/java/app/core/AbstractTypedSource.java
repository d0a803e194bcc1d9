/*
 * Abstract base that is at once an Observable and an Observer of the same element type.
 */
package app.core;

public abstract class AbstractTypedSource<T> extends io.reactivex.Observable<T> implements io.reactivex.Observer<T> {
}
