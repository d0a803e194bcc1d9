/*
 * Observable base whose subclasses accept a consumer that is handed a Disposable connection.
 */
package app.core;

import io.reactivex.functions.Consumer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public abstract class SubscribableSource<T> extends Observable<T> {


    public abstract void connect(Consumer<? super Disposable> connection);
}
