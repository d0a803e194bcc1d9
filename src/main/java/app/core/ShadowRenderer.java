/*
 * Holds the path, paints and color state used to draw shadows. updateColors derives the ambient,
 * penumbra and umbra colors from one base color, passing 68, 20 and 0 to o40.e, and applies the
 * ambient color to ambientPaint. The constructor starts from opaque black.
 */
package app.core;

import android.graphics.Paint;
import android.graphics.Path;

import app.core.o40;

public final class ShadowRenderer {
    public static final int[] ambientColors = new int[3];
    public static final float[] ambientPositions = {0.0F, 0.5F, 1.0F};
    public static final int[] spotColors = new int[4];
    public static final float[] spotPositions = {0.0F, 0.0F, 0.5F, 1.0F};
    public int ambientColor;
    public int penumbraColor;
    public int umbraColor;
    public final Path path = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint ambientPaint = new Paint();
    public final Paint blurPaint;
    public final Paint spotPaint;

    public ShadowRenderer() {
        updateColors(-16777216);
        // Color 0 is fully transparent.
        clearPaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG.
        blurPaint = new Paint(4);
        blurPaint.setStyle(Paint.Style.FILL);
        // spotPaint copies blurPaint's flag and fill style, so both must be configured before this
        // copy.
        spotPaint = new Paint(blurPaint);
    }

    public final void updateColors(int color) {
        ambientColor = o40.e(color, 68);
        penumbraColor = o40.e(color, 20);
        umbraColor = o40.e(color, 0);
        // Only ambientPaint is recolored here; the penumbra and umbra values are only stored in
        // fields.
        ambientPaint.setColor(ambientColor);
    }
}
