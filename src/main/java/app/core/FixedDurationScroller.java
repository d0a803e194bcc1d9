/*
 * A Scroller that ignores any requested duration and always scrolls for 600 ms, using the
 * interpolator passed in.
 */
package app.core;

import android.content.Context;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Scroller;

public final class FixedDurationScroller extends Scroller {
    private int mDuration = 600;

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration argument is discarded in favor of mDuration.
        super.startScroll(startX, startY, dx, dy, this.mDuration);
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.mDuration);
    }

    public FixedDurationScroller(Context context, AccelerateDecelerateInterpolator accelerateDecelerateInterpolator) {
        super(context, accelerateDecelerateInterpolator);
    }
}
