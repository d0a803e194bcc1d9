/*
 * Smooth scroller that returns -1 for both snap preferences, which LinearSmoothScroller treats as
 * SNAP_TO_START, aligning the target view with the start edge.
 */
package app.core;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class NoSnapSmoothScroller extends LinearSmoothScroller {
    @Override
    public final int getHorizontalSnapPreference() {
        return -1;
    }

    @Override
    public final int getVerticalSnapPreference() {
        return -1;
    }

    public NoSnapSmoothScroller(Context context) {
        super(context);
    }
}
