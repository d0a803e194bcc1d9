/*
 * The overlay ("draw over other apps") permission that the conference mini windows need, checked
 * against the application context: hasPermission tells whether it is granted (always before API 23),
 * requestPermission opens the system page where the user grants it, only while it is missing.
 */
package app.core;

import android.content.Context;

public final class FloatPermissionHelper {

    private FloatPermissionHelper() {
    }

    public static boolean hasPermission() {
        return OverlayPermissionUtil.canDrawOverlays(AppContextHolder.getContext());
    }

    public static void requestPermission(Context context) {
        if (context == null || OverlayPermissionUtil.canDrawOverlays(context)) {
            return;
        }
        try {
            OverlayPermissionUtil.requestOverlayPermission(context);
        } catch (Exception e) {
            LogUtil.logVerboseTagged("FloatPermissionHelper", "open overlay settings error " + e.getMessage());
        }
    }
}
