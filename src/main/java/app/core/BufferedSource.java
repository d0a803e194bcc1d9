/*
 * Read interface that combines ByteSource with ReadableByteChannel. It offers availability checks,
 * reads of strings, bytes, shorts, ints, byte arrays and byte strings, option selection, skipping,
 * and exposure as an InputStream.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.ByteString;

public interface BufferedSource extends ByteSource, ReadableByteChannel {
    /**
     * Marked deprecated, so new callers get compiler warnings when they use it.
     */
    @Deprecated
    okio.a buffer();

    InputStream inputStream();

    /**
     * request reports through its boolean result, while require returns nothing and can only
     * signal trouble by throwing IOException.
     */
    boolean request(long byteCount) throws IOException;

    void require(long byteCount) throws IOException;

    long I(okio.a target) throws IOException;

    String w() throws IOException;

    String g(long byteCount) throws IOException;

    String readString(Charset charset) throws IOException;

    byte readByte() throws IOException;

    short readShort() throws IOException;

    int readInt() throws IOException;

    long W() throws IOException;

    int select(SelectOptions options) throws IOException;

    byte[] readByteArray() throws IOException;

    ByteString readByteString(long byteCount) throws IOException;

    void skip(long byteCount) throws IOException;
}
