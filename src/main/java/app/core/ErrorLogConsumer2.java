/*
 * Prints the stack trace of whatever it receives; accept throws ClassCastException if that is not
 * a Throwable.
 */
package app.core;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer2 implements Consumer {
    final FavoriteVideoDetailFragment fragment;

    public ErrorLogConsumer2(FavoriteVideoDetailFragment favoriteVideoDetailFragment) {
        this.fragment = favoriteVideoDetailFragment;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        ((Throwable) obj).printStackTrace();
    }
}
