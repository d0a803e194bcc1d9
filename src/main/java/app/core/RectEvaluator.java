/*
 * Linearly interpolates each edge of a Rect for animations; for example, left going from 0 to 100
 * at fraction 0.25 gives 25. The int cast truncates the offset toward zero. When reuseRect is set,
 * that same object is mutated and returned for every frame instead of a new Rect being allocated.
 */
package app.core;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public final class RectEvaluator implements TypeEvaluator {
    public Rect reuseRect;

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Rect startRect = (Rect) startValue;
        Rect endRect = (Rect) endValue;
        int startLeft = startRect.left;
        int startTop = startRect.top;
        int startRight = startRect.right;
        int startBottom = startRect.bottom;
        int left = startLeft + ((int) (((float) (endRect.left - startLeft)) * fraction));
        int top = startTop + ((int) (((float) (endRect.top - startTop)) * fraction));
        int right = startRight + ((int) (((float) (endRect.right - startRight)) * fraction));
        int bottom = startBottom + ((int) (((float) (endRect.bottom - startBottom)) * fraction));
        Rect reused = this.reuseRect;
        if (reused == null) {
            return new Rect(left, top, right, bottom);
        }
        reused.set(left, top, right, bottom);
        return reused;
    }
}
