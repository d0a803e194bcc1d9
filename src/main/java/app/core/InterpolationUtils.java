/*
 * Creates the shared interpolator instances once in the static block so callers reuse them, and
 * provides float and int interpolation helpers.
 */
package app.core;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public final class InterpolationUtils {
    public static final LinearOutSlowInInterpolator LINEAR_OUT_SLOW_IN_INTERPOLATOR;
    public static final DecelerateInterpolator DECELERATE_INTERPOLATOR;
    public static final FastOutSlowInInterpolator FAST_OUT_SLOW_IN_INTERPOLATOR;
    public static final LinearInterpolator LINEAR_INTERPOLATOR;
    public static final FastOutLinearInInterpolator FAST_OUT_LINEAR_IN_INTERPOLATOR;

    static {
        LINEAR_INTERPOLATOR = new LinearInterpolator();
        FAST_OUT_SLOW_IN_INTERPOLATOR = new FastOutSlowInInterpolator();
        FAST_OUT_LINEAR_IN_INTERPOLATOR = new FastOutLinearInInterpolator();
        LINEAR_OUT_SLOW_IN_INTERPOLATOR = new LinearOutSlowInInterpolator();
        DECELERATE_INTERPOLATOR = new DecelerateInterpolator();
    }

    public static float lerp(float f, float f2, float f3) {
        return CompositeHelper.lerp(f2, f, f3, f);
    }

    /**
     * Returns f at or below f3 and f2 at or above f4; otherwise it passes (f5 - f3) / (f4 - f3) to
     * lerp. For f3 = 10, f4 = 20 and f5 = 15 that fraction is 0.5. When f3 equals f4 one of the
     * early returns always applies, so the division never divides by zero.
     */
    public static float lerpClamped(float f, float f2, float f3, float f4, float f5) {
        if (f5 <= f3) {
            return f;
        }
        if (f5 >= f4) {
            return f2;
        }
        return lerp(f, f2, (f5 - f3) / (f4 - f3));
    }

    /**
     * Only the offset is rounded before adding the start. For example, f = 0.25, i = 10 and i2 =
     * 30 give round(5.0) + 10 = 15, and f = 0 returns i exactly.
     */
    public static int lerpInt(float f, int i, int i2) {
        return Math.round(f * ((float) (i2 - i))) + i;
    }
}
