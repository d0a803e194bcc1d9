/*
 * Implements b94's scrolling operations on top of an OverScroller. b starts a fling, a advances
 * it, d and e read the current position, f reports completion and c stops it at once.
 */
package app.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.widget.OverScroller;

@TargetApi(9)
public class OverScrollerCompat extends b94 {
    protected final OverScroller mScroller;
    private boolean mFirstScroll = false;

    public OverScrollerCompat(Context context) {
        mScroller = new OverScroller(context);
    }

    @Override
    public final void c() {
        mScroller.forceFinished(true);
    }

    @Override
    public final void b(int startX, int startY, int velocityX, int velocityY,
                        int minX, int maxX, int minY, int maxY) {
        // Zero overscroll ranges keep the fling within the min and max bounds, with no overshoot.
        mScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
    }

    @Override
    public boolean a() {
        if (mFirstScroll) {
            mScroller.computeScrollOffset();
            mFirstScroll = false;
        }
        // True while the fling is still running; the call also updates the position that d and e
        // return.
        return mScroller.computeScrollOffset();
    }

    @Override
    public final int d() {
        return mScroller.getCurrX();
    }

    @Override
    public final int e() {
        return mScroller.getCurrY();
    }

    @Override
    public final boolean f() {
        return mScroller.isFinished();
    }

}
