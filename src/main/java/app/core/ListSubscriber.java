/*
 * Source of an Observable made with Observable.create: subscribe(Emitter) does the work and hands
 * its values and completion to the emitter. The Rx subscribe with the ObservableEmitter passes that
 * emitter on.
 */
package app.core;

import io.reactivex.Emitter;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public interface ListSubscriber<T> extends ObservableOnSubscribe<T> {

    void subscribe(Emitter<T> emitter) throws Exception;

    @Override
    default void subscribe(ObservableEmitter<T> emitter) throws Exception {
        subscribe((Emitter<T>) emitter);
    }
}
