/*
 * Observable base whose subclasses accept a consumer that is handed a Disposable2 connection.
 */
package app.core;

public abstract class SubscribableSource<T> extends Observable2<T> {


    public abstract void subscribe(ConnectionConsumer<? super Disposable2> connection);
}
