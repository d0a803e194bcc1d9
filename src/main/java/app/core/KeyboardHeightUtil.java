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

    /**
     * Height of the soft keyboard now covering the activity's window: the part of the root view
     * below the visible frame, less the navigation bar. 0 when hidden or when the context is not
     * an activity with a window.
     */
    public static int getKeyboardHeight(Context context) {
        if (!(context instanceof android.app.Activity) || ((android.app.Activity) context).getWindow() == null) {
            return 0;
        }
        android.view.View decor = ((android.app.Activity) context).getWindow().getDecorView();
        android.graphics.Rect frame = new android.graphics.Rect();
        decor.getWindowVisibleDisplayFrame(frame);
        int height = decor.getRootView().getHeight() - frame.bottom - getNavBarHeight(context);
        return Math.max(height, 0);
    }

    /** The height kept free below a floating window in portrait: the navigation bar's. */
    public static int getHeight(Context context) {
        return getNavBarHeight(context);
    }
}
