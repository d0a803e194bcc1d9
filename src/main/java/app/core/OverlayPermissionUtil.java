/*
 * The "draw over other apps" permission that the call and meeting mini windows need:
 * canDrawOverlays tells whether it is granted (always before API 23), requestOverlayPermission
 * opens the system page where the user grants it for this app.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public final class OverlayPermissionUtil {

    private OverlayPermissionUtil() {
    }

    public static boolean canDrawOverlays(Context context) {
        if (context == null) {
            return false;
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public static void requestOverlayPermission(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
