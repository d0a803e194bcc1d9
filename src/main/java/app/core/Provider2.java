/*
 * Supplies an Observable source for values of type T.
 */
package app.core;

import io.reactivex.Observable;

public interface Provider2<T> {
    Observable<T> getSource();
}
