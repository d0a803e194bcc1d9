/*
 * Error end of the favorite media grid's duration read: the failure is only logged, and the
 * duration label keeps what it showed.
 */
package app.core;

import io.reactivex.functions.Consumer;

public final class DurationErrorConsumer implements Consumer<Throwable> {
    final FavoriteMediaAdapter adapter;

    public DurationErrorConsumer(FavoriteMediaAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
