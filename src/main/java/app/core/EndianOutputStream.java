/*
 * Output stream wrapper that writes ints and shorts as raw bytes in the order held by the public
 * byteOrder field, big-endian by default. Plain byte-array writes go straight to the wrapped
 * stream.
 */
package app.core;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public final class EndianOutputStream extends FilterOutputStream {
    public ByteOrder byteOrder;
    /**
     * The array overrides call this stream's bulk write directly, whereas FilterOutputStream's
     * inherited version would write each byte separately.
     */
    public final OutputStream out;

    public EndianOutputStream(OutputStream outputStream) {
        super(outputStream);
        ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;
        this.out = outputStream;
        this.byteOrder = byteOrder;
    }

    @Override
    public final void write(byte[] bArr) throws IOException {
        this.out.write(bArr);
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        this.out.write(bArr, i, i2);
    }

    /**
     * Each byte is masked with 255 after an unsigned shift. For 0x12345678, little-endian writes
     * 78 56 34 12 and big-endian writes 12 34 56 78. A null byteOrder writes nothing.
     */
    public final void writeInt(int i) throws IOException {
        ByteOrder byteOrder = this.byteOrder;
        ByteOrder byteOrder2 = ByteOrder.LITTLE_ENDIAN;
        OutputStream outputStream = this.out;
        if (byteOrder == byteOrder2) {
            outputStream.write(i & 255);
            outputStream.write((i >>> 8) & 255);
            outputStream.write((i >>> 16) & 255);
            outputStream.write((i >>> 24) & 255);
            return;
        }
        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            outputStream.write((i >>> 24) & 255);
            outputStream.write((i >>> 16) & 255);
            outputStream.write((i >>> 8) & 255);
            outputStream.write(i & 255);
        }
    }

    /**
     * Same scheme with two bytes. The short is sign-extended before masking, so -2 gives FE FF
     * little-endian.
     */
    public final void writeShort(short s) throws IOException {
        ByteOrder byteOrder = this.byteOrder;
        ByteOrder byteOrder2 = ByteOrder.LITTLE_ENDIAN;
        OutputStream outputStream = this.out;
        if (byteOrder == byteOrder2) {
            outputStream.write(s & 255);
            outputStream.write((s >>> 8) & 255);
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            outputStream.write((s >>> 8) & 255);
            outputStream.write(s & 255);
        }
    }
}
