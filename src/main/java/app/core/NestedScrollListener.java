/*
 * Callback contract for nested scrolling, passing consumed/unconsumed distances and a consumed
 * array.
 */
package app.core;

import androidx.core.view.NestedScrollingParent2;

import android.view.View;

public interface NestedScrollListener extends NestedScrollingParent2 {

    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);

}
