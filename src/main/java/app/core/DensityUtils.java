/*
 * Converts between dp and pixels and reads the screen size. The forms without a context use the
 * system display metrics; the forms with one use that context's metrics (a null context falls
 * back to the system metrics). Pixel results are rounded to the nearest whole pixel.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class DensityUtils {

    private DensityUtils() {
    }

    private static DisplayMetrics metrics(Context context) {
        if (context != null) {
            return context.getResources().getDisplayMetrics();
        }
        return Resources.getSystem().getDisplayMetrics();
    }

    public static float getDensity(Context context) {
        return metrics(context).density;
    }

    /** Example: 10 dp at density 2.75 gives 27.5, rounded to 28. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * getDensity(context));
    }

    public static int dpToPx(float dp, Context context) {
        return dpToPx(context, dp);
    }

    public static int dpToPx(float dp) {
        return dpToPx(null, dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(null, dp);
    }

    public static int dp(float dp) {
        return dpToPx(null, dp);
    }

    public static int dipToPx(float dp) {
        return dpToPx(null, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int toPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** Example: 28 px at density 2.75 gives 10.18, rounded to 10. */
    public static int pxToDp(Context context, float px) {
        return Math.round(px / getDensity(context));
    }

    public static int px2dp(Context context, float px) {
        return pxToDp(context, px);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }
}
