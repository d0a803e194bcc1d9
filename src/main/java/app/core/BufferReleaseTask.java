/*
 * Runnable that frees a native byte buffer through JniCommon.nativeFreeByteBuffer: kind 0 for a
 * buffer allocated by JavaI420Buffer, any other kind for one allocated by YuvConverter.
 */
package app.core;

import java.nio.ByteBuffer;

import org.webrtc.JniCommon;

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
                // The buffer came from JavaI420Buffer.allocate.
                JniCommon.nativeFreeByteBuffer(buffer);
                break;
            default:
                // The buffer came from YuvConverter.
                JniCommon.nativeFreeByteBuffer(buffer);
                break;
        }
    }
}
