/*
 * Prints the stack trace of each error it receives; the cast assumes every value passed in is a
 * Throwable.
 */
package app.core;

import app.core.rf0;

public final class ErrorConsumer implements rf0 {
    final MessageForwarder forwarder;

    public ErrorConsumer(final MessageForwarder forwarder) {
        this.forwarder = forwarder;
    }

    @Override
    public final void accept(Object throwable) throws Exception {
        ((Throwable) throwable).printStackTrace();
    }
}
