/*
 * Sets the tone of the status bar's icons: dark icons (for a light bar) or light ones, through the
 * window's light-status-bar flag, keeping every other system-UI flag as it was.
 */
package app.core;

import android.view.View;
import android.view.Window;

public final class StatusBarIconHelper {

    private StatusBarIconHelper() {
    }

    public static void setDarkIcons(Window window, boolean dark) {
        if (window == null) {
            return;
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
