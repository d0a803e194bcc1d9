/*
 * Callback contract for nested scrolling, passing consumed/unconsumed distances and a consumed
 * array.
 */
package app.core;

import android.view.View;

public interface NestedScrollListener extends NestedScrollTarget {

    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);

}
