/*
 * Receives a transform matrix to apply and the bounds rectangle whenever it changes.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.RectF;

public interface MatrixRectCallback {

    void applyMatrix(Matrix matrix);

    void onBoundsChanged(RectF bounds);
}
