/*
 * Window bar checks for the chat input panel: whether the activity's status bar is translucent
 * (the content then draws under it, so the panel keeps its height when the keyboard opens).
 */
package app.core;

import android.app.Activity;
import android.view.WindowManager;

public final class NavigationBarUtils {
    private NavigationBarUtils() {
    }

    public static boolean isTranslucentStatus(Activity activity) {
        return (activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
    }
}
