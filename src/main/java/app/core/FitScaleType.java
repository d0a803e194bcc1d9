/*
 * Builds the image matrix for two fit modes, each with a shared instance. Mode 0 scales evenly and
 * pins the image to the bottom-left of the content rectangle. Any other mode stretches each axis
 * on its own.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class FitScaleType extends BaseMessage {
    public static final FitScaleType FIT_BOTTOM_START = new FitScaleType(0);
    public static final FitScaleType FIT_XY = new FitScaleType(1);
    public final int mode;

    public FitScaleType(int mode) {
        super(7);
        this.mode = mode;
    }

    @Override
    public final void applyMatrix(Matrix matrix, Rect contentRect, int width, int height, float sx, float sy, float widthScale, float heightScale) {
        float scale;
        switch (this.mode) {
            case 0:
                // The smaller factor keeps the whole image inside. For example, factors 2 and 1.5
                // give 1.5, and a 100-high image in a 200-high rectangle then moves down 200 - 150
                // = 50.
                scale = Math.min(widthScale, heightScale);
                matrix.setScale(scale, scale);
                float tx = contentRect.left;
                float ty = contentRect.top + (contentRect.height() - (scale * height));
                matrix.postTranslate((int) (tx + 0.5F), (int) (ty + 0.5F));
                break;
            default:
                matrix.setScale(widthScale, heightScale);
                matrix.postTranslate((int) (contentRect.left + 0.5F), (int) (contentRect.top + 0.5F));
                break;
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                return "fit_bottom_start";
            default:
                return "fit_xy";
        }
    }
}
