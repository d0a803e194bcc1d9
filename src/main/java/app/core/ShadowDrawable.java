/*
 * Drawable that draws nothing and ignores alpha and color filters; getOpacity returns 0. Its
 * static helpers compute shadow offsets.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public final class ShadowDrawable extends Drawable {
    public static final double COS_45 = Math.cos(Math.toRadians(45.0d));

    public static float calculateHorizontalOffset(float f, float f2, boolean z) {
        // When z is true, adds f2 times (1 − cos 45°) ≈ 0.293·f2. For example, f=4 and f2=10 give
        // about 6.93.
        return z ? (float) ((f2 * (1.0d - COS_45)) + f) : f;
    }

    public static float calculateVerticalOffset(float f, float f2, boolean z) {
        if (!z) {
            // The vertical offset is always 1.5 times f, plus the same f2 term when z is true. For
            // example, f=4 and f2=10 give about 8.93.
            return f * 1.5f;
        }
        return (float) (((f * 1.5f) + (f2 * (1.0d - COS_45))));
    }

    @Override
    public final void draw(Canvas canvas) {
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
