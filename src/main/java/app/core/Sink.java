/*
 * Declares a byte sink that accepts okio Buffer data through write2, can be flushed and closed,
 * and exposes a Timeout.
 */
package app.core;

import java.io.Closeable;
import okio.Timeout;
import java.io.Flushable;
import java.io.IOException;

public interface Sink extends Closeable, Flushable {
    @Override
    void close() throws IOException;

    void write2(okio.Buffer source, long byteCount) throws IOException;

    @Override
    void flush() throws IOException;

    Timeout timeout();
}
