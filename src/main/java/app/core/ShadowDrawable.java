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

    public static float calculateHorizontalOffset(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        // When addPaddingForCorners is true, adds cornerRadius times (1 − cos 45°) ≈ 0.293·cornerRadius. For example, maxShadowSize=4 and cornerRadius=10 give
        // about 6.93.
        return addPaddingForCorners ? (float) ((cornerRadius * (1.0d - COS_45)) + maxShadowSize) : maxShadowSize;
    }

    public static float calculateVerticalOffset(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (!addPaddingForCorners) {
            // The vertical offset is always 1.5 times maxShadowSize, plus the same cornerRadius term when addPaddingForCorners is true. For
            // example, maxShadowSize=4 and cornerRadius=10 give about 8.93.
            return maxShadowSize * 1.5f;
        }
        return (float) (((maxShadowSize * 1.5f) + (cornerRadius * (1.0d - COS_45))));
    }

    @Override
    public final void draw(Canvas canvas) {
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
