/*
 * Reads a header or row view's margins for the sticky-header decoration, so the offsets, the
 * push-out test and the clip leave room for them.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public final class HeaderRectCalculator {

    /**
     * Puts the view's left, top, right and bottom margins into margins; a view whose layout
     * params carry no margins gives an empty rect.
     */
    public static void initMargins(View view, Rect margins) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            margins.set(marginParams.leftMargin, marginParams.topMargin, marginParams.rightMargin, marginParams.bottomMargin);
        } else {
            margins.set(0, 0, 0, 0);
        }
    }
}
