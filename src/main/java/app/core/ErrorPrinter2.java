/*
 * Error consumer that casts each received object to Throwable and prints its stack trace to
 * standard error.
 */
package app.core;

import io.reactivex.functions.Consumer;

public final class ErrorPrinter2 implements Consumer {
    final SettingsFetchCallback owner;

    public ErrorPrinter2 (SettingsFetchCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        ((Throwable) obj).printStackTrace();
    }
}
