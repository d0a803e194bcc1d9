/*
 * Animation evaluator for RectF values. Each edge is passed through CompositeHelper.lerp with
 * its end value, start value and the fraction. Results go into one cached RectF, so every call
 * returns the same object, overwritten by the next evaluate. Callers that keep a value must copy
 * it.
 */
package app.core;

import android.animation.TypeEvaluator;
import android.graphics.RectF;

public final class RectFEvaluator implements TypeEvaluator {
    public RectF cachedRect;

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        RectF startRect = (RectF) startValue;
        RectF endRect = (RectF) endValue;
        float start = startRect.left;
        float left = CompositeHelper.lerp(endRect.left, start, fraction, start);
        start = startRect.top;
        float top = CompositeHelper.lerp(endRect.top, start, fraction, start);
        start = startRect.right;
        float right = CompositeHelper.lerp(endRect.right, start, fraction, start);
        start = startRect.bottom;
        float bottom = CompositeHelper.lerp(endRect.bottom, start, fraction, start);
        // The first call allocates the rect; later calls only overwrite its four fields.
        if (this.cachedRect == null) {
            this.cachedRect = new RectF(left, top, right, bottom);
        } else {
            this.cachedRect.left = left;
            this.cachedRect.top = top;
            this.cachedRect.right = right;
            this.cachedRect.bottom = bottom;
        }

        return this.cachedRect;
    }
}
