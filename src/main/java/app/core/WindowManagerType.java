/*
 * Window bounds of an activity for the live camera screen when the platform's window metrics are
 * out of reach: computed by the Jetpack WindowManager library (WindowMetricsCalculator), which
 * covers the older API levels. TAG is the tag the callers log their fallbacks under.
 */
package app.core;

import android.app.Activity;
import android.graphics.Rect;

import androidx.window.layout.WindowMetricsCalculator;

public final class WindowManagerType {
    public static final String TAG = "WindowBoundsHelper";
    public static final WindowManagerType INSTANCE = new WindowManagerType();

    private WindowManagerType() {
    }

    public static Rect getBoundsCompat(Activity activity) {
        return WindowMetricsCalculator.Companion.getOrCreate().computeCurrentWindowMetrics(activity).getBounds();
    }
}
