/*
 * Fills, once at class load, a 2787-by-8 table from PDF417Common.SYMBOL_TABLE, each row holding
 * eight run lengths read from the low end.
 */
package app.core;

import com.google.zxing.pdf417.PDF417Common;

public final class BitWeightTable {
    public static final float[][] weights;

    static {
        // Each weight is the length of a run of equal bits, scaled by 1/17.
        weights = new float[2787][8];
        for (int i = 0; i < 2787; i++) {

            int bits = PDF417Common.SYMBOL_TABLE[i];
            int lastBit = bits & 1;
            for (int bitPos = 0; bitPos < 8; bitPos++) {
                float count = 0;
                // Every value must split into eight runs within its bits; once the remaining bits
                // are all equal, this loop never ends.
                while ((bits & 1) == lastBit) {
                    count++;
                    bits >>= 1;
                }
                lastBit = bits & 1;
                // The first run read, from the lowest bits, goes to column 7, so each row fills
                // right to left.
                weights[i][7 - bitPos] = count / 17;
            }
        }
    }
}
