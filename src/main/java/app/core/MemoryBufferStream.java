/*
 * Serves reads from an in-memory byte stream's backing array, advancing position. Each read is
 * clamped to the bytes not yet read: with count 10 and position 7, a request for 5 copies 3 and
 * returns 3. Once position reaches count, reads return 0.
 */
package app.core;

public final class MemoryBufferStream extends BaseMessage {
    public ExposedByteArrayStream buffer;
    public int position;

    @Override
    public final int read(byte[] cArr, int i, int i2) {
        ExposedByteArrayStream buffer2 = this.buffer;
        byte[] buffer3 = buffer2.getBuffer();
        if (i2 > buffer2.getCount() - this.position) {
            i2 = buffer2.getCount() - this.position;
        }
        if (i2 > 0) {
            System.arraycopy(buffer3, this.position, cArr, i, i2);
            this.position += i2;
        }
        return i2;
    }

    @Override
    public final void write(int i, int i2, byte[] bArr) {
        // The arguments are reordered into (bytes, offset, length) for the stream's write.
        ExposedByteArrayStream byteArrayOutput = this.buffer;
        byteArrayOutput.write(bArr, i, i2);
    }

    public MemoryBufferStream(int i) {
        super(i);
    }
}
