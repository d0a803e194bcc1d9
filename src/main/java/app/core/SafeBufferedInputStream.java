/*
 * Wraps a RecyclableBufferedInputStream so that read and skip never throw. A read failure is
 * stored in ioException, and the call returns -1 or 0 as if the stream had ended. Callers must
 * check ioException after reading to tell a failure from a real end of stream. The buffered field
 * must be assigned before any call.
 */
package app.core;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class SafeBufferedInputStream extends InputStream {
    public static final ArrayDeque POOL = new ArrayDeque<>(0);
    /**
     * Last IOException swallowed by read or skip; this class never clears it, so a later
     * successful read leaves it set.
     */
    public IOException ioException;
    /**
     * Must be assigned before first use; every method dereferences it.
     */
    public RecyclableBufferedInputStream buffered;

    @Override
    public final int read() {
        try {
            return this.buffered.read();
        } catch (IOException e) {
            this.ioException = e;
            return -1;
        }
    }

    @Override
    public final int read(byte[] bArr) {
        try {
            return this.buffered.read(bArr);
        } catch (IOException e) {
            this.ioException = e;
            return -1;
        }
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) {
        try {
            return this.buffered.read(bArr, i, i2);
        } catch (IOException e) {
            this.ioException = e;
            return -1;
        }
    }

    @Override
    public final long skip(long j) {
        try {
            return this.buffered.skip(j);
        } catch (IOException e) {
            this.ioException = e;
            return 0L;
        }
    }

    @Override
    public final int available() {
        return this.buffered.available();
    }

    @Override
    public final void close() throws IOException {
        this.buffered.close();
    }

    @Override
    public final void mark(int i) {
        this.buffered.mark(i);
    }

    @Override
    public final boolean markSupported() {
        // The getClass call only forces a NullPointerException when buffered is null; otherwise
        // mark support is always reported as true.
        this.buffered.getClass();
        return true;
    }

    @Override
    public final synchronized void reset() {
        this.buffered.reset();
    }
}
