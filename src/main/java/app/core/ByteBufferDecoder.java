/*
 * Decodes a byte array into a ByteBuffer by wrapping it, so the buffer shares the array instead of
 * copying it.
 */
package app.core;

import java.nio.ByteBuffer;

public final class ByteBufferDecoder implements ByteArrayLoader2.ByteDecoder<ByteBuffer> {

    @Override
    public final Class<ByteBuffer> getDataClass() {
        return ByteBuffer.class;
    }

    @Override
    public final ByteBuffer decode(byte[] bytes) {
        return ByteBuffer.wrap(bytes);
    }
}
