/*
 * Adapts an okio Buffer to the OutputStream API, so code that writes to a stream fills the buffer
 * in memory. close and flush do nothing, so the buffer stays writable after close.
 */
package app.core;

import java.io.OutputStream;

public final class BufferOutputStream extends OutputStream {
    public final okio.Buffer sink;

    public BufferOutputStream(okio.Buffer sink) {
        super();
        this.sink = sink;
    }

    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void write(int b) {
        // Only the low 8 bits of b are written, as OutputStream requires.
        this.sink.writeByte((byte) b);
    }

    @Override
    public final void write(byte[] data, int off, int len) {
        this.sink.write(data, off, len);
    }

    @Override
    public final String toString() {
        return this.sink + ".outputStream()";
    }
}
