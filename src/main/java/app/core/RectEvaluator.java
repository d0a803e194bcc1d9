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
    public Object evaluate(float f, Object obj, Object obj2) {
        Rect rect = (Rect) obj;
        Rect rect2 = (Rect) obj2;
        int i = rect.left;
        int i2 = rect.top;
        int i3 = rect.right;
        int i4 = rect.bottom;
        int i5 = i + ((int) (((float) (rect2.left - i)) * f));
        int i6 = i2 + ((int) (((float) (rect2.top - i2)) * f));
        int i7 = i3 + ((int) (((float) (rect2.right - i3)) * f));
        int i8 = i4 + ((int) (((float) (rect2.bottom - i4)) * f));
        Rect rect3 = this.reuseRect;
        if (rect3 == null) {
            return new Rect(i5, i6, i7, i8);
        }
        rect3.set(i5, i6, i7, i8);
        return rect3;
    }
}
