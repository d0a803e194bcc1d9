/*
 * Receives one value (accept), as the subscribers of the app's RxJava streams do. It is RxJava's
 * Consumer, so an implementation can be passed to subscribe directly.
 */
package app.core;

import io.reactivex.functions.Consumer;

public interface ValueConsumer<T> extends Consumer<T> {
}
