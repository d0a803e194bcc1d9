/*
 * Sizes the chat's bottom panel (emoji, more-functions) to the keyboard's height, so switching
 * between keyboard and panel does not move the input bar.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

public final class PanelLayoutUtil {

    private PanelLayoutUtil() {
    }

    /** Gives the view this height; a view that already has it is left alone. */
    public static boolean applyHeight(int height, View view) {
        if (view == null || height <= 0) {
            return false;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            return true;
        }
        if (params.height == height) {
            return false;
        }
        params.height = height;
        view.requestLayout();
        return true;
    }
}
