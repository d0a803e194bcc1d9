/*
 * Implements a write-only transport: writes copy the given slice of bytes into the in-memory
 * output buffer, and reads always fail. Failures are raised as Thrift TTransportException through
 * sneakyThrow, so the overridden methods need not declare the checked exception.
 */
package app.core;

import org.apache.thrift.transport.TTransportException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ByteArrayTransport extends BaseMessage {
    /**
     * Must be set before any write; while it is null, every write fails with a transport
     * exception.
     */
    public ByteArrayOutputStream outputBuffer;

    @Override // app.core.BaseMessage
    public final int read(byte[] buffer, int offset, int length) {
        throw sneakyThrow(new TTransportException("Cannot read from null inputStream"));
    }

    @Override // app.core.BaseMessage
    public final void write(int offset, int length, byte[] buffer) {
        // The argument order differs from OutputStream.write: offset and length come before the
        // buffer.
        OutputStream outputStream = this.outputBuffer;
        if (outputStream != null) {
            try {
                outputStream.write(buffer, offset, length);
                return;
            } catch (IOException e) {
                // Stream I/O errors are wrapped, so callers only ever see transport exceptions.
                throw sneakyThrow(new TTransportException(e));
            }
        }
        throw sneakyThrow(new TTransportException("Cannot write to null outputStream"));
    }

    public ByteArrayTransport(int size) {
        super(size);
    }

    // Throws the checked transport exception without declaring it on the overridden methods.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
