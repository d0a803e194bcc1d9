/*
 * Buffered sink that collects writes in its own okio.a buffer and forwards them to the wrapped
 * Sink. Every write method first rejects use after close with IllegalStateException, then appends
 * to the buffer, then calls a(). a() pushes the count that buffer.j() reports straight to the
 * sink, so data can reach the sink after each write and not only on flush. flush and close instead
 * push buffer.e bytes before flushing or closing the sink, and a second close does nothing.
 */
package app.core;

import java.io.IOException;
import okio.BufferedSink;
import okio.Timeout;
import java.nio.ByteBuffer;

import okio.ByteString;

public final class RealBufferedSink implements BufferedSink {
    public final Sink sink;
    public final okio.a buffer=new okio.a();
    /**
     * Set only at the end of close, and checked first by every write, by a() and by flush.
     */
    public boolean closed;
    @Override
    public BufferedSink write(byte[] source) throws IOException {
        if (closed) throw new IllegalStateException("closed");
        if (source == null) throw new IllegalArgumentException("source == null");
        buffer.write(source, 0, source.length);
        return a();
    }

    @Override
    public int write(ByteBuffer source) throws IOException {
        if (closed) throw new IllegalStateException("closed");
        int result = buffer.write(source);
        a();
        return result;
    }

    public RealBufferedSink(Sink sink) {
        this.sink = sink;
    }

    @Override
    public BufferedSink A(long v) throws IOException {
        if (closed) throw new IllegalStateException("closed");
        buffer.Y(v);
        return a();
    }

    @Override
    public BufferedSink N(long v) throws IOException {
        if (closed) throw new IllegalStateException("closed");
        buffer.Z(v);
        return a();
    }

    @Override
    public BufferedSink write(ByteString byteString) throws IOException {
        if (closed) throw new IllegalStateException("closed");
        if (byteString == null) throw new IllegalArgumentException("byteString == null");
        byteString.s(buffer);
        return a();
    }

    @Override
    public BufferedSink write(int offset, int byteCount, byte[] source) throws IOException {
        if (closed) throw new IllegalStateException("closed");
        buffer.write(source,offset,byteCount);
        return a();
    }

    public BufferedSink a() throws IOException {
        if (closed) throw new IllegalStateException("closed");
        // Only a positive count triggers a sink write, so a zero count leaves the sink untouched.
        long byteCount = buffer.j();
        if (byteCount > 0) sink.write(buffer, byteCount);
        return this;
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }

        Throwable thrown = null;
        try {
            // The first failure, whether from writing or closing, is remembered and rethrown only
            // after the sink close has been attempted and closed is set, so a failing write still
            // closes the sink.
            if (buffer.e > 0) {
                sink.write(buffer, buffer.e);
            }
        } catch (Throwable e) {
            thrown = e;
        }

        try {
            sink.close();
        } catch (Throwable e) {
            // When a write failure was already recorded, a later close failure is dropped, keeping
            // the earliest cause.
            if (thrown == null) thrown = e;
        }

        closed = true;
        if (thrown != null) sneakyRethrow(thrown);
    }

    // 不包装直接抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyRethrow(Throwable thrown) throws T {
        // Type erasure makes the cast a no-op at runtime, so the original Throwable, checked or
        // not, propagates as is while the compiler treats it as T.
        throw (T) thrown;
    }

    @Override
    public void write(okio.a source, long byteCount) throws IOException {
        if (closed) throw new IllegalStateException("closed");
        buffer.d(source, byteCount);
        a();
    }

    @Override
    public void flush() throws IOException {
        if (closed) throw new IllegalStateException("closed");
        if (buffer.e > 0) {
            sink.write(buffer, buffer.e);
        }
        sink.flush();
    }

    @Override
    public boolean isOpen() {
        return !closed;
    }

    @Override
    public okio.a buffer() {
        return buffer;
    }

    @Override
    public BufferedSink writeUtf8(String string) throws IOException {
        if (closed) throw new IllegalStateException("closed");
        buffer.c0(0, string.length(), string);
        return a();
    }

    @Override
    public Timeout timeout() {
        return sink.timeout();
    }

    @Override public String toString() {
        return "buffer(" + sink + ")";
    }

    @Override
    public long writeAll(ByteSource source) throws IOException {
        long totalBytesRead = 0;
        // Each round asks the source for up to 8192 bytes, then calls a() to forward them,
        // stopping when read returns -1. The source must be a ByteSourceImpl or the cast throws,
        // and the sum of the read counts is returned.
        for (long readCount; (readCount = ((ByteSourceImpl) source).read(buffer, 8192L)) != -1; ) {
            totalBytesRead += readCount;
            a();
        }
        return totalBytesRead;
    }

    @Override
    public BufferedSink writeByte(int b) throws IOException {
        if (closed) throw new IllegalStateException("closed");
        buffer.U(b);
        return a();
    }

    @Override
    public BufferedSink writeInt(int i) throws IOException {
        if (closed) throw new IllegalStateException("closed");
        buffer.a0(i);
        return a();
    }

    @Override
    public BufferedSink writeShort(int s) throws IOException {
        if (closed) throw new IllegalStateException("closed");
        buffer.b0(s);
        return a();
    }
}
