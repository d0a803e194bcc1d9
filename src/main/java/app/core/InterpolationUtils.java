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

    public static float lerp(float start, float end, float fraction) {
        return CompositeHelper.lerp(end, start, fraction, start);
    }

    /**
     * Returns start at or below minValue and end at or above maxValue; otherwise it passes (value - minValue) / (maxValue - minValue) to
     * lerp. For minValue = 10, maxValue = 20 and value = 15 that fraction is 0.5. When minValue equals maxValue one of the
     * early returns always applies, so the division never divides by zero.
     */
    public static float lerpClamped(float start, float end, float minValue, float maxValue, float value) {
        if (value <= minValue) {
            return start;
        }
        if (value >= maxValue) {
            return end;
        }
        return lerp(start, end, (value - minValue) / (maxValue - minValue));
    }

    /**
     * Only the offset is rounded before adding the start. For example, fraction = 0.25, start = 10 and end =
     * 30 give round(5.0) + 10 = 15, and fraction = 0 returns start exactly.
     */
    public static int lerpInt(float fraction, int start, int end) {
        return Math.round(fraction * ((float) (end - start))) + start;
    }
}
