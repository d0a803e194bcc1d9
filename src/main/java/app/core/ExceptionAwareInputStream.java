/*
 * An InputStream that passes every call to a wrapped RecyclableBufferedInputStream and records any
 * IOException thrown by read or skip in the public exception field. Code holding this stream can
 * therefore check for a failure after the stream has been read. wrapped must be assigned before
 * any call, or every method throws NullPointerException.
 */
package app.core;

import com.bumptech.glide.util.Util;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ExceptionAwareInputStream extends InputStream {
    /**
     * A shared ArrayDeque created with initial capacity 0. It is not read in this class.
     */
    public static final ArrayDeque pool;
    public IOException exception;
    /**
     * wrapped is set from outside. Nothing in this class assigns it.
     */
    public RecyclableBufferedInputStream wrapped;

    static {
        // Glide's Util makes the queue: an ArrayDeque of initial capacity 0.
        pool = (ArrayDeque) Util.createQueue(0);
    }

    @Override
    public final int available() throws IOException {
        return this.wrapped.available();
    }

    /**
     * close, mark, reset and available are passed straight through, and their failures are not
     * recorded in exception.
     */
    @Override
    public final void close() throws IOException {
        this.wrapped.close();
    }

    @Override
    public final void mark(int i) {
        this.wrapped.mark(i);
    }

    /**
     * Always reports true. The getClass call still throws NullPointerException when wrapped is
     * null.
     */
    @Override
    public final boolean markSupported() {
        this.wrapped.getClass();
        return true;
    }

    // read failures are kept in exception before being rethrown
    @Override
    public final int read() throws IOException {
        try {
            return this.wrapped.read();
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override
    public final synchronized void reset() throws IOException {
        this.wrapped.reset();
    }

    /**
     * A successful skip or read never clears exception, so it keeps the most recent failure until
     * another one replaces it.
     */
    @Override
    public final long skip(long j) throws IOException {
        try {
            return this.wrapped.skip(j);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] bArr) throws IOException {
        try {
            return this.wrapped.read(bArr);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        try {
            return this.wrapped.read(bArr, i, i2);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }
}
