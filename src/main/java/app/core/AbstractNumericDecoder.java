/*
 * Writes a decoded numeric field into a StringBuilder: a prefix chosen by the subclass from the
 * raw value, then the value with the subclass's offset removed, zero-padded to six digits.
 */
package app.core;

import com.google.zxing.oned.rss.expanded.decoders.a;

public abstract class AbstractNumericDecoder extends Ai01Decoder {
    public AbstractNumericDecoder(BitField bits) {
        super(bits);
    }

    public final void appendNumericSegment(StringBuilder sb, int i, int i2) {
        int value = a.c(i, i2, decoder.a);
        appendSegmentPrefix(sb, value);
        int stripped = stripSegmentOffset(value);
        // Each of the five checks adds a '0' when no digit exists at that place value. For
        // stripped = 42, the places 100000, 10000, 1000 and 100 each add a zero and 10 adds none,
        // so "000042" is appended. Values of 1000000 or more get no padding.
        int divisor = 100000;
        // Pad the number with leading zeros to six digits.
        for (int j = 0; j < 5; j++) {
            if (stripped / divisor == 0) {
                sb.append('0');
            }
            divisor /= 10;
        }
        sb.append(stripped);
    }

    public abstract void appendSegmentPrefix(StringBuilder sb, int i);

    public abstract int stripSegmentOffset(int i);
}
