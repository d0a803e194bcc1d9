/*
 * Reads bytes from the public data array between position and limit, copying out and advancing on
 * each read; callers set the three fields directly, and any write throws.
 */
package app.core;

/**
 * Read-only view over a byte array; reading advances the position.
 */
public final class ByteArrayBuffer extends BaseMessage {

    public byte[] data;

    public int limit;

    public int position;

    @Override
    public final int read(byte[] buf, int pos, int len) {
        // The length is capped to limit minus position. For example, limit 10, position 8 and a
        // request for 5 copies 2 and returns 2; when nothing remains it returns without copying.
        int maxLen = getBytesRemaining();
        if (len > maxLen)
            len = maxLen;
        if (len > 0) {
            System.arraycopy(data, position, buf, pos, len);
            advance(len);
        }
        return len;
    }

    @Override
    public final void advance(int num) {
        // advance does no bounds check; read only passes lengths already capped to the remaining
        // bytes.
        position += num;
    }

    @Override
    public final byte[] getBuffer() {
        return data;
    }

    @Override
    public final int getPosition() {
        return position;
    }

    @Override
    public final void write(int pos, int len, byte[] from) {
        throw new UnsupportedOperationException("No writing allowed!");
    }

    @Override
    public final int getBytesRemaining() {
        return limit - position;
    }

    public ByteArrayBuffer(int size) {
        super(size);
    }

}
