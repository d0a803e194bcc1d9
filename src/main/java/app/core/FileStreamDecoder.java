/*
 * Adapts a stream decoder to read from a file. It opens a FileInputStream on the given file, hands
 * it to the wrapped decoder with the requested width and height, and always closes the stream
 * afterwards. Errors from opening or decoding propagate unchanged but undeclared; errors from
 * closing are ignored.
 */
package app.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileStreamDecoder<T> implements DataDecoder<File, T> {
    public final DataDecoder<InputStream, T> decoder;

    public FileStreamDecoder(DataDecoder<InputStream, T> decoder) {
        this.decoder = decoder;
    }

    @Override
    public final String getId() {
        return "";
    }

    @Override
    public final DecodeResult decode(int width, int height, Object source) {
        try {
            File file = (File) source;
            InputStream stream = null;
            DecodeResult result;
            try {
                stream = new FileInputStream(file);
                result = decoder.decode(width, height, stream);
            } catch (Throwable e) {
                // stream is still null when the file itself could not be opened, so there is
                // nothing to close.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException ignored) {}
                }
                throw e;
            }
            try {
                stream.close();
            } catch (IOException ignored) {}
            return result;
        } catch (Throwable thrown) {
            // Rethrows the original throwable, checked or not, instead of wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable, checked ones included, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

    public static final class Factory {}
}
