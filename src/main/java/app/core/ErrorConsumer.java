/*
 * Prints the stack trace of each error it receives; the cast assumes every value passed in is a
 * Throwable.
 */
package app.core;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    final MessageForwarder forwarder;

    public ErrorConsumer() {
        this(null);
    }

    public ErrorConsumer(final MessageForwarder forwarder) {
        this.forwarder = forwarder;
    }

    @Override
    public final void accept(Object throwable) throws Exception {
        ((Throwable) throwable).printStackTrace();
    }
}
