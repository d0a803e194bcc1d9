/*
 * Thin wrappers over platform window-insets calls: one clears appearance mask 16 on a
 * WindowInsetsController, the other builds animation bounds from two Insets.
 */
package app.core;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;

public final class InsetsHelper {
    public static void clearLightStatusBar(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, 16);
    }

    public static WindowInsetsAnimation.Bounds newBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }
}
