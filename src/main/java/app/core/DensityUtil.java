/*
 * Density-independent pixels to screen pixels.
 */
package app.core;

import android.content.Context;

public class DensityUtil {

    private DensityUtil() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dipToPx(int dp, Context context) {
        return dip2px(context, dp);
    }

}
