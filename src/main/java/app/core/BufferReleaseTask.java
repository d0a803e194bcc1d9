/*
 * Runnable that passes its buffer to one of two static methods: kind 0 goes to JavaI420Buffer.a,
 * any other kind to YuvConverter.a.
 */
package app.core;

import java.nio.ByteBuffer;

import org.webrtc.JavaI420Buffer;
import org.webrtc.YuvConverter;

public final class BufferReleaseTask implements Runnable {

    public final int kind;
    public final ByteBuffer buffer;

    public BufferReleaseTask(ByteBuffer buffer, int i) {
        this.kind = i;
        this.buffer = buffer;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                JavaI420Buffer.a(buffer);
                break;
            default:
                YuvConverter.a(buffer);
                break;
        }
    }
}
