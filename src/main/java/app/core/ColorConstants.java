/*
 * Holds the alpha channel of 0x99000000, which is its top byte 0x99, or 153.
 */
package app.core;

import android.graphics.Color;

public final class ColorConstants {

    public static final int defaultAlpha = Color.alpha(0x99000000);

}
