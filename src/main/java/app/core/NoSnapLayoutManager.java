/*
 * Smooth scroller whose -1 snap preference lines the target view's top up with the list's top when
 * scrolling vertically.
 */
package app.core;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class NoSnapLayoutManager extends LinearSmoothScroller {
    @Override
    public final int getVerticalSnapPreference() {
        return -1;
    }

    public NoSnapLayoutManager(Context context) {
        super(context);
    }
}
