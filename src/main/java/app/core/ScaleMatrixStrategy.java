/*
 * Two fixed strategies, chosen by mode, that fill a Matrix so a child of the given size is placed
 * inside a parent rect; toString names the mode. Both scale uniformly by the smaller of scaleX and
 * scaleY and translate by a position rounded with (int)(x + 0.5F).
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class ScaleMatrixStrategy extends com.facebook.drawee.drawable.ScalingUtils.AbstractScaleType {

    public final int mode;
    public static final ScaleMatrixStrategy CENTER_INSIDE = new ScaleMatrixStrategy(0);
    public static final ScaleMatrixStrategy FIT_START = new ScaleMatrixStrategy(1);

    public ScaleMatrixStrategy(int i) {
        this.mode = i;
    }

    @Override
    public final void getTransformImpl(Matrix matrix, Rect parentRect, int childWidth, int childHeight, float focusX, float focusY, float scaleX, float scaleY) {
        switch (this.mode) {
            case 0: {
                // Never scales up; centers the child inside the parent.
                float scale = Math.min(Math.min(scaleX, scaleY), 1.0F);
                float left = parentRect.left;
                // Example: parent at 0,0 sized 200x100, child 100x100, scaleX 2 and scaleY 1 give
                // scale 1, dx 50 and dy 0.
                float dx = (parentRect.width() - childWidth * scale) * 0.5F + left;
                float top = parentRect.top;
                float dy = (parentRect.height() - childHeight * scale) * 0.5F + top;
                matrix.setScale(scale, scale);
                matrix.postTranslate((int) (dx + 0.5F), (int) (dy + 0.5F));
                return;
            }
            default: {
                // Fits the child and aligns it to the parent's top-left corner.
                float scale = Math.min(scaleX, scaleY);
                float left = parentRect.left;
                float top = parentRect.top;
                matrix.setScale(scale, scale);
                matrix.postTranslate((int) (left + 0.5F), (int) (top + 0.5F));
                return;
            }
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                return "center_inside";
            default:
                return "fit_start";
        }
    }
}
