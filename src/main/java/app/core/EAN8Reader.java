/*
 * Decodes the middle of an EAN-8 barcode row. It reads four digits from the left half, skips the
 * center guard, then reads four digits from the right half. Each digit is appended to sb as an
 * ASCII character, and the method returns the row offset just past the last digit.
 */
package app.core;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;

public final class EAN8Reader extends LinearBarcodeReader {
    public final int[] counters = new int[4];

    @Override
    public BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.EAN_8;
    }

    @Override
    public int decodeMiddle(BitArrayInput bitArrayInput, int[] iArr, StringBuilder sb) throws NotFoundException {
        // counters is shared across calls, so it is zeroed first. decodeDigit fills it with the
        // widths of one digit's four bars and spaces, and their sum moves the offset to the next
        // digit.
        int[] iArr2 = this.counters;
        iArr2[0] = 0;
        iArr2[1] = 0;
        iArr2[2] = 0;
        iArr2[3] = 0;
        int i = bitArrayInput.size;
        int i2 = iArr[1];
        int i3 = 0;
        while (i3 < 4 && i2 < i) {
            int[][] iArr3 = LinearBarcodeReader.DIGIT_PATTERNS;
            // Adding 48 maps a digit value 0–9 to the characters '0'–'9'; for example, 7 becomes
            // '7'.
            sb.append((char) (LinearBarcodeReader.decodeDigit(bitArrayInput, iArr2, i2, iArr3) + 48));
            for (int i4 : iArr2) {
                i2 += i4;
            }
            i3++;
        }
        // The guard search starts where the left digits ended, and element 1 of the returned range
        // is the guard's end, where the right half begins.
        int i5 = LinearBarcodeReader.findGuardPattern(bitArrayInput, i2, true, LinearBarcodeReader.GUARD_PATTERNS, new int[5])[1];
        int i6 = 0;
        while (i6 < 4 && i5 < i) {
            int[][] iArr4 = LinearBarcodeReader.DIGIT_PATTERNS;
            int decodeDigit = LinearBarcodeReader.decodeDigit(bitArrayInput, iArr2, i5, iArr4);
            sb.append((char) (decodeDigit + 48));
            for (int i7 : iArr2) {
                i5 += i7;
            }
            i6++;
        }
        return i5;
    }
}
