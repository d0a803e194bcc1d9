/*
 * Single-method source that pushes values of type T to a ResultObserver2.
 */
package app.core;

public interface Observable4<T> {
    void subscribe(ResultObserver2<? super T> observableEmitter);
}
