/*
 * Builds the "(01)" element string: appendAi01 writes the prefix and a leading 9, then
 * appendCheckDigit appends four three-digit groups and a check digit computed over the 13 digits
 * that follow the prefix.
 */
package app.core;

public abstract class Ai01Decoder extends ExpandedFieldDecoder {
    public Ai01Decoder(BitArrayInput information) {
        super(information);
    }

    public final void appendAi01(StringBuilder buffer, int currentPos) {
        buffer.append("(01)");
        int initialPosition = buffer.length();
        buffer.append('9');
        this.appendCheckDigit(buffer, currentPos, initialPosition);
    }

    public final void appendCheckDigit(StringBuilder buffer, int currentPos, int initialPosition) {
        int zero = 0;

        // four blocks of three digits, each padded with leading zeros
        for(int block = 0; block < 4; ++block) {
            int value = com.google.zxing.oned.rss.expanded.decoders.a.c(currentPos + block * 10, 10, AppInitHolder.bits);
            // Zero padding makes each value exactly three digits, e.g. 7 becomes "007" and 45
            // becomes "045", which keeps the 13 digits at fixed positions.
            if (value / 100 == 0) {
                buffer.append('0');
            }

            if (value / 10 == 0) {
                buffer.append('0');
            }

            buffer.append(value);
        }

        int sum = 0;

        // weighted sum of the 13 digits (weights 3 and 1)
        for(int index = 0; index < 13; ++index) {
            // Subtracting 48 ('0') turns a char into its digit; the digits start at
            // initialPosition, the '9' written by appendAi01.
            int digit = buffer.charAt(index + initialPosition) - 48;
            // Even positions get weight 3 and odd ones weight 1, starting with the '9' at position
            // 0.
            if ((index & 1) == 0) {
                digit *= 3;
            }

            sum += digit;
        }

        // Example: a sum of 87 gives 10 - 7 = 3; a sum of 90 gives 10, which becomes 0, so the
        // check digit stays in 0..9.
        int checkDigit = 10 - sum % 10;
        if (checkDigit == 10) {
            checkDigit = zero;
        }

        buffer.append(checkDigit);
    }
}
