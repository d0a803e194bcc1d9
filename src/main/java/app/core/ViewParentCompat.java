/*
 * Static helpers that forward each nested-scrolling event straight to the matching ViewParent
 * method with the same arguments, returning its result where there is one. No checks are made, so
 * a null parent throws.
 */
package app.core;

import android.view.View;
import android.view.ViewParent;

public final class ViewParentCompat {

    public static void notifyNestedScrollAccepted(ViewParent viewParent, View view, View view2, int i) {
        viewParent.onNestedScrollAccepted(view, view2, i);
    }

    public static void stopNestedScroll(ViewParent viewParent, View view) {
        viewParent.onStopNestedScroll(view);
    }

    public static void dispatchNestedScroll(ViewParent viewParent, View view, int i, int i2, int i3, int i4) {
        viewParent.onNestedScroll(view, i, i2, i3, i4);
    }

    /**
     * iArr is passed through for the parent to write the distances it consumes.
     */
    public static void dispatchNestedPreScroll(ViewParent viewParent, View view, int i, int i2, int[] iArr) {
        viewParent.onNestedPreScroll(view, i, i2, iArr);
    }

    public static boolean dispatchNestedFling(ViewParent viewParent, View view, float f, float f2, boolean z) {
        return viewParent.onNestedFling(view, f, f2, z);
    }

    public static boolean dispatchNestedPreFling(ViewParent viewParent, View view, float f, float f2) {
        return viewParent.onNestedPreFling(view, f, f2);
    }

    /**
     * The result tells whether the parent accepts the nested scroll that the other helpers then
     * report to it.
     */
    public static boolean startNestedScroll(ViewParent viewParent, View view, View view2, int i) {
        return viewParent.onStartNestedScroll(view, view2, i);
    }
}
