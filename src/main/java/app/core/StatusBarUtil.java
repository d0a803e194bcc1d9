/*
 * Status-bar helpers of the full-screen screens: a transparent bar drawn over the content with dark
 * icons, the vendor checks (MIUI, Flyme) that decide how dark icons are asked for, and the bar's
 * height for the placeholder view that keeps content below it.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    /** Same as initStatusBar. */
    public static void init(Activity activity) {
        initStatusBar(activity);
    }

    /** Makes the bar transparent and lets the layout run under it, with dark icons. */
    public static void initStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        StatusBarIconHelper.setDarkIcons(window, true);
    }

    public static boolean isMiui() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isFlyme() {
        return Build.DISPLAY != null && Build.DISPLAY.startsWith("Flyme");
    }

    public static void setMiuiLightStatusBar(Window window, boolean dark) {
        StatusBarIconHelper.setDarkIcons(window, dark);
    }

    public static void setFlymeLightStatusBar(Window window, boolean dark) {
        StatusBarIconHelper.setDarkIcons(window, dark);
    }

    /** The system's status-bar height in pixels, 0 when the system does not say. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
