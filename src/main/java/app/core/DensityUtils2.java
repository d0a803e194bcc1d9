/*
 * Screen-size helpers: dp to pixels at the context's display density, rounded to the nearest
 * pixel, and the screen height in pixels.
 */
package app.core;

import android.content.Context;

public final class DensityUtils2 {

    private DensityUtils2() {
    }

    public static int dpToPx(int dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
