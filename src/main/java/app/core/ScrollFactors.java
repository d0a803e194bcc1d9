/*
 * Static helpers that return the density-scaled horizontal and vertical scroll factors straight
 * from a given ViewConfiguration.
 */
package app.core;

import android.view.ViewConfiguration;

public final class ScrollFactors {
    public static float getScaledHorizontalScrollFactor(ViewConfiguration configuration) {
        return configuration.getScaledHorizontalScrollFactor();
    }

    public static float getScaledVerticalScrollFactor(ViewConfiguration configuration) {
        return configuration.getScaledVerticalScrollFactor();
    }
}
