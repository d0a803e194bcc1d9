/*
 * Flyme (Meizu) status-bar set-up: asks for dark status-bar icons the way the system honours them.
 */
package app.core;

import android.app.Activity;

public final class FlymeUtils {

    private FlymeUtils() {
    }

    public static void setupStatusBar(Activity activity) {
        if (activity != null) {
            StatusBarIconHelper.setDarkIcons(activity.getWindow(), true);
        }
    }
}
