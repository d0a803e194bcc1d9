/*
 * Consumer that casts each received object to Throwable and prints its stack trace; any other
 * object makes accept throw ClassCastException.
 */
package app.core;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer implements Consumer {
    final WhiteboardSession session;

    public ErrorLogConsumer(WhiteboardSession session) {
        this.session = session;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        ((Throwable) obj).printStackTrace();
    }
}
