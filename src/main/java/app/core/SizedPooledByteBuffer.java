/*
 * Wraps a pooled memory chunk as a read-only buffer that exposes only its first size bytes. The
 * constructor keeps its own clone of the given reference. Each read delegates to the chunk only
 * after checking that the buffer is still open and that the requested range ends within size.
 * Every method synchronizes on the instance, so close cannot interleave with a read.
 */
package app.core;

import com.facebook.common.memory.PooledByteBuffer;

import java.nio.ByteBuffer;

import app.core.fp0;
import app.core.s30;

public final class SizedPooledByteBuffer implements com.facebook.common.memory.PooledByteBuffer {
    public s30<PooledMemoryChunk> reference;
    public final int size;

    public SizedPooledByteBuffer(fp0 reference, int size) {
        // getClass() serves as a null check and throws NullPointerException when no reference is
        // passed.
        reference.getClass();
        // size must lie in 0..chunk size: for a 4096-byte chunk, 100 is accepted and 5000 throws.
        if (size < 0 || size > ((PooledMemoryChunk) reference.k()).getSize()) {
            throw new IllegalArgumentException();
        }
        this.reference = reference.clone();
        this.size = size;
    }

    public final synchronized void checkNotClosed() {
        if (isClosed()) {
            throw new PooledByteBuffer.ClosedException();
        }
    }

    @Override
    public synchronized void close() {
        s30.j(this.reference);
        // Clearing the field means no later call can reach the chunk through this wrapper.
        this.reference = null;
    }

    @Override
    public synchronized boolean isClosed() {
        return !s30.x(this.reference);
    }

    @Override
    public synchronized ByteBuffer m() {
        this.reference.getClass();
        return this.reference.k().m();
    }

    @Override
    public synchronized int n(int i, int i2, int i3, byte[] bArr) {
        checkNotClosed();
        // Only the end of the range is checked against size: with size 100, offset 90 and length
        // 10 pass, while length 11 throws.
        if (i + i3 <= this.size) {
            this.reference.getClass();
            return this.reference.k().n(i, i2, i3, bArr);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public synchronized byte p(int i) {
        checkNotClosed();
        if (i < 0) {
            throw new IllegalArgumentException();
        } else if (i < this.size) {
            this.reference.getClass();
            return this.reference.k().p(i);
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public synchronized long r() throws UnsupportedOperationException {
        checkNotClosed();
        this.reference.getClass();
        return this.reference.k().r();
    }

    @Override
    public synchronized int size() {
        checkNotClosed();
        return this.size;
    }
}
