/*
 * Static helpers that forward each nested-scrolling event straight to the matching ViewParent
 * method with the same arguments, returning its result where there is one. No checks are made, so
 * a null parent throws.
 */
package app.core;

import android.view.View;
import android.view.ViewParent;

public final class ViewParentCompat {

    public static void notifyNestedScrollAccepted(ViewParent viewParent, View child, View target, int axes) {
        viewParent.onNestedScrollAccepted(child, target, axes);
    }

    public static void stopNestedScroll(ViewParent viewParent, View view) {
        viewParent.onStopNestedScroll(view);
    }

    public static void dispatchNestedScroll(ViewParent viewParent, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        viewParent.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    /**
     * iArr is passed through for the parent to write the distances it consumes.
     */
    public static void dispatchNestedPreScroll(ViewParent viewParent, View target, int dx, int dy, int[] consumed) {
        viewParent.onNestedPreScroll(target, dx, dy, consumed);
    }

    public static boolean dispatchNestedFling(ViewParent viewParent, View target, float velocityX, float velocityY, boolean consumed) {
        return viewParent.onNestedFling(target, velocityX, velocityY, consumed);
    }

    public static boolean dispatchNestedPreFling(ViewParent viewParent, View target, float velocityX, float velocityY) {
        return viewParent.onNestedPreFling(target, velocityX, velocityY);
    }

    /**
     * The result tells whether the parent accepts the nested scroll that the other helpers then
     * report to it.
     */
    public static boolean startNestedScroll(ViewParent viewParent, View child, View target, int axes) {
        return viewParent.onStartNestedScroll(child, target, axes);
    }
}
