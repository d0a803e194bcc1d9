/*
 * Decodes a byte array into an InputStream through ByteArrayInputStream, which reads the array in
 * place without copying it.
 */
package app.core;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class InputStreamDecoder implements ByteArrayLoader2.ByteDecoder<InputStream> {

    @Override
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public final InputStream decode(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }
}
