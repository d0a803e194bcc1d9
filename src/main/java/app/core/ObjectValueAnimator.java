/*
 * ValueAnimator that installs one lazily created RectFEvaluator every time object values are set,
 * so every value set is interpolated with it.
 */
package app.core;

import android.animation.ValueAnimator;

public final class ObjectValueAnimator extends ValueAnimator {
    public boolean ready;
    public RectFEvaluator evaluator;

    @Override
    public final void setObjectValues(Object... values) {
        super.setObjectValues(values);
        if (this.evaluator == null) {
            this.evaluator = new RectFEvaluator();
        }
        setEvaluator(this.evaluator);
    }
}
