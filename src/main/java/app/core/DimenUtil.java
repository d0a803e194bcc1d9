/*
 * Converts density-independent pixels to pixels and pads small numbers to two digits.
 */
package app.core;

import android.content.Context;

public final class DimenUtil {
    
    public static int dpToPx(Context context, float f) {
        // A zero or negative dp value gives 0 before the density is read.
        if (f <= 0.0f) {
            return 0;
        }
        // Adding 0.5 rounds to the nearest pixel. 10dp at density 2.75 gives 27.5+0.5, truncated
        // to 28.
        return (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /** The dimension resource's size in whole pixels. */
    public static int getDimensionPixel(int dimenRes, Context context) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    public static String formatTwoDigits(int value) {
        if (value > 99) {
            return String.valueOf(value / 10);
        }
        if (value <= 9) {
            // For example, 5 becomes "05".
            return DelimitedStrings.appendInt("0", value);
        }
        return String.valueOf(value);
    }
}
