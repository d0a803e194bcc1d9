/*
 * Decodes images from an InputStream. It reads the whole stream into memory, copies the bytes into
 * a direct ByteBuffer, and passes an ImageDecoder source built on it to a BitmapStateTarget with
 * the requested size and options.
 */
package app.core;

import android.graphics.ImageDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class InputStreamImageDecoder implements ResourceDecoder {
    public final BitmapStateTarget decoder = new BitmapStateTarget();

    @Override
    public final boolean handles(Object data, Options loadOptions) throws IOException {
        InputStream inputStream = (InputStream) data;
        // Accepts every stream without inspecting its bytes.
        return true;
    }

    @Override
    public final Resource decode(Object data, int width, int height, Options loadOptions) throws IOException {
        InputStream inputStream = (InputStream) data;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        AtomicReference bufferRef = ByteBufferUtil.bufferRef;
        // Reuse the shared read buffer if no one else holds it
        byte[] buffer = (byte[]) bufferRef.getAndSet(null);
        if (buffer == null) {
            buffer = new byte[16384];
        }
        // Reads 16 KB chunks until read returns a negative count at end of stream, so an empty
        // stream produces a zero-length array.
        while (true) {
            int read = inputStream.read(buffer);
            if (read < 0) {
                break;
            }
            byteArrayOutputStream.write(buffer, 0, read);
        }
        // Puts the buffer back in the shared slot so the next decode can reuse it instead of
        // allocating.
        bufferRef.set(buffer);
        byte[] bytes = byteArrayOutputStream.toByteArray();
        // The position is reset to 0 after put, so the decoder reads from the first byte. Without
        // the reset, the buffer would look empty.
        ImageDecoder.Source source = ImageDecoder.createSource((ByteBuffer) ((Buffer) ByteBuffer.allocateDirect(bytes.length)
                .put(bytes)).position(0));
        return this.decoder.decode(source, width, height, loadOptions);
    }
}
