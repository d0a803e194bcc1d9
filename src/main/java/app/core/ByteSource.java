/*
 * A closeable source that reads bytes into an okio buffer, under a timeout.
 */
package app.core;

import java.io.Closeable;
import okio.Timeout;
import java.io.IOException;

public interface ByteSource extends Closeable {
    long read(okio.Buffer sink, long byteCount) throws IOException;

    Timeout timeout();
}
