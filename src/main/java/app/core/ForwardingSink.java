/*
 * Wraps another Sink and forwards flush, close and timeout to it. Subclasses supply the remaining
 * Sink methods and may override flush and close, while timeout and toString stay final.
 */
package app.core;

import java.io.IOException;
import okio.Timeout;

public abstract class ForwardingSink implements Sink {
    public final Sink delegate;

    public ForwardingSink(Sink delegate) {
        // A null delegate fails at construction.
        if (delegate == null) throw new IllegalArgumentException("delegate == null");
        this.delegate = delegate;
    }

    @Override
    public void flush() throws IOException {
        this.delegate.flush();
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public final Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public final String toString() {
        return this.getClass().getSimpleName() + "(" + this.delegate.toString() + ")";
    }
}
