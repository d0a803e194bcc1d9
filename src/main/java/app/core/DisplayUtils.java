/*
 * Screen metrics of a context: the real display size of the context's window, which includes the
 * system bars that the resource metrics leave out.
 */
package app.core;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return context.getResources().getDisplayMetrics();
        }
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }
}
