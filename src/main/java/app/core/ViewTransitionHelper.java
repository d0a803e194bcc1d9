/*
 * Implements the ViewPropertyAccessor operations by calling the View's own transition, matrix and
 * layout methods directly. Only transition visibility is routed through ApiCompat.
 */
package app.core;

import android.graphics.Matrix;
import android.view.View;

public final class ViewTransitionHelper extends ViewPropertyAccessor {

    @Override
    public final float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public final void setTransitionAlpha(View view, float v) {
        view.setTransitionAlpha(v);
    }

    @Override
    public final void setTransitionVisibility(View view, int i) {
        // ApiCompat takes the visibility first and the view second, which is the reverse of this
        // method's order.
        ApiCompat.setViewTransitionVisibility(i, view);
    }

    @Override
    public final void setAnimationMatrix(View view, Matrix matrix) {
        view.setAnimationMatrix(matrix);
    }

    @Override
    public final void transformMatrixToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public final void transformMatrixToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    @Override
    public final void setLeftTopRightBottom(View view, int i, int i2, int i3, int i4) {
        // Sets all four bounds in one call: i, i2, i3 and i4 are left, top, right and bottom.
        view.setLeftTopRightBottom(i, i2, i3, i4);
    }
}
