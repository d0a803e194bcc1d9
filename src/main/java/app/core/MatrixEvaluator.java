/*
 * Evaluator for Matrix animations. It combines each of the nine values of the start and end
 * matrices with CompositeHelper.lerp by fraction. The results go back into endValues and then into
 * a single resultMatrix. Every call therefore returns the same Matrix, overwritten by the next
 * call.
 */
package app.core;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public final class MatrixEvaluator implements TypeEvaluator {
    public final Matrix resultMatrix = new Matrix();
    public final float[] startValues = new float[9];
    public final float[] endValues = new float[9];

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        Matrix startMatrix = (Matrix) startValue;
        Matrix endMatrix = (Matrix) endValue;
        startMatrix.getValues(this.startValues);
        endMatrix.getValues(this.endValues);

        for (int i = 0; i < 9; i++) {
            float end = this.endValues[i];
            float start = this.startValues[i];
            // Writing into endValues works because each slot is read before it is overwritten, and
            // no slot depends on another.
            this.endValues[i] = CompositeHelper.lerp(end, start, fraction, start);
        }

        this.resultMatrix.setValues(this.endValues);
        return this.resultMatrix;
    }
}
