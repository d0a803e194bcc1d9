/*
 * Declares a byte sink that is also a WritableByteChannel. Each write method returns the sink so
 * calls can be chained, while writeAll drains a ByteSource into it and returns a long count
 * instead.
 */
package app.core;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

import okio.ByteString;

public interface ByteSink extends Sink, WritableByteChannel {
    okio.Buffer buffer2();

    @Override
    void flush() throws IOException;

    ByteSink write(ByteString byteString) throws IOException;

    ByteSink write(byte[] bArr) throws IOException;

    ByteSink writeByte(int i) throws IOException;

    ByteSink writeBytesRange(int i, int i2, byte[] bArr) throws IOException;

    ByteSink writeDecimalLong(long j) throws IOException;

    ByteSink writeHexadecimalUnsignedLong(long j) throws IOException;

    ByteSink writeInt(int i) throws IOException;

    long writeAll(ByteSource byteSource) throws IOException;

    ByteSink writeShort(int i) throws IOException;

    ByteSink writeUtf8(String str) throws IOException;
}
