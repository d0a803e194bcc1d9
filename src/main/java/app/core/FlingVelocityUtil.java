/*
 * Static helpers that pass their three int arguments unchanged, in order, to ViewConfiguration's
 * three-argument scaled maximum and minimum fling velocity getters, and return the result.
 */
package app.core;

import android.view.ViewConfiguration;

public final class FlingVelocityUtil {
    public static int getMaxFlingVelocity(ViewConfiguration config, int direction, int min, int max) {
        return config.getScaledMaximumFlingVelocity(direction, min, max);
    }

    public static int getMinFlingVelocity(ViewConfiguration config, int direction, int min, int max) {
        return config.getScaledMinimumFlingVelocity(direction, min, max);
    }
}
