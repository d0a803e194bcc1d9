/*
 * Screen-height helpers for floating video windows: the height of the system navigation bar that
 * a window kept above the bottom of the screen has to leave free in portrait.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;

public final class KeyboardHeightUtil {

    private KeyboardHeightUtil() {
    }

    /** The system navigation_bar_height dimension in pixels, 0 when the system declares none. */
    public static int getNavBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** The height kept free below a floating window in portrait: the navigation bar's. */
    public static int getHeight(Context context) {
        return getNavBarHeight(context);
    }
}
