/*
 * Links an over-scroll gesture to the views it moves. It finds the scroll container under a touch
 * point, reports whether the target can still scroll each way, and shifts the header, footer or
 * root by a vertical offset. As an animator listener it turns animated values into scroll steps on
 * scrollTarget. tryScroll seeds lastScroll, and each animation frame scrolls by the change from
 * that value.
 */
package app.core;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.viewpager.widget.ViewPager;

public final class NestedScrollLinker implements NestedScrollCallback, ValueAnimator.AnimatorUpdateListener {

    public View header;
    /**
     * Holds the last value applied by onAnimationUpdate, or the offset accepted by tryScroll.
     */
    public int lastScroll = 0;
    public final View root;
    public View target;
    public View scrollTarget;
    public View footer;
    public boolean downEnabled = true;
    public boolean upEnabled = true;
    public final ScrollChecker scrollChecker = new ScrollChecker(0);

    /**
     * Walks the children from last to first, so the child drawn on top wins. The first child that
     * contains the point is returned if it is a scroll container other than a ViewPager; otherwise
     * the search descends into it. The point is shifted by the offset isPointInChild writes into
     * pointF and then shifted back, so the caller's point is unchanged. view2 is returned when no
     * child is hit.
     */
    public static View findTouchTarget(View view, PointF point, View view2) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            PointF pointF = new PointF();
            while (childCount > 0) {
                int i = childCount - 1;
                View childAt = viewGroup.getChildAt(i);
                if (OverScrollInterpolator.isPointInChild(viewGroup, childAt, point.x, point.y, pointF)) {
                    if (!(childAt instanceof ViewPager) && OverScrollInterpolator.isScrollContainer(childAt)) {
                        return childAt;
                    }
                    point.offset(pointF.x, pointF.y);
                    view2 = findTouchTarget(childAt, point, view2);
                    point.offset(-pointF.x, -pointF.y);
                    return view2;
                }
                childCount = i;
            }
        }
        return view2;
    }

    public NestedScrollLinker(View view) {
        this.scrollTarget = view;
        this.root = view;
        this.target = view;
    }

    public final boolean canScrollUp() {
        return this.upEnabled && this.scrollChecker.canScroll(this.target);
    }

    public final boolean canScrollDown() {
        return this.downEnabled && OverScrollInterpolator.canScrollUpFromChild(this.target, scrollChecker.boundary);
    }

    /**
     * i is the offset; i2 and i3 are view ids looked up under root, and -1 means none. Example:
     * i=30 with the i2 view present moves that view to 30, resets a negative i3 translation to 0
     * and leaves root at 0. i=-20 with both ids -1 moves root to -20.
     */
    public final void translateChildren(int i, int i2, int i3) {
        // z: a header or footer view took the translation, so the root stays in place
        boolean z = true;
        boolean headerMoved;
        if (i2 != -1) {
            View findViewById = this.root.findViewById(i2);
            if (findViewById != null) {
                if (i > 0) {
                    findViewById.setTranslationY((float) i);
                    headerMoved = true;
                } else {
                    if (findViewById.getTranslationY() > 0.0f) {
                        findViewById.setTranslationY(0.0f);
                    }
                    headerMoved = false;
                }
            } else {
                headerMoved = false;
            }
        } else {
            headerMoved = false;
        }
        if (i3 != -1) {
            View findViewById2 = this.root.findViewById(i3);
            if (findViewById2 != null) {
                if (i < 0) {
                    findViewById2.setTranslationY((float) i);
                } else {
                    if (findViewById2.getTranslationY() < 0.0f) {
                        findViewById2.setTranslationY(0.0f);
                    }
                    z = headerMoved;
                }
            } else {
                z = headerMoved;
            }
        } else {
            z = headerMoved;
        }
        if (!z) {
            this.root.setTranslationY((float) i);
        } else {
            this.root.setTranslationY(0.0f);
        }
        if (this.header != null) {
            this.header.setTranslationY((float) Math.max(0, i));
        }
        if (this.footer != null) {
            this.footer.setTranslationY((float) Math.min(0, i));
        }
    }

    public final NestedScrollLinker tryScroll(int i) {
        if (this.scrollTarget == null || i == 0) {
            return null;
        }
        // A negative offset needs the target to be able to scroll further down (direction 1), a
        // positive one further up (direction -1); otherwise null tells the caller this view cannot
        // absorb it.
        if (i < 0 && this.scrollTarget.canScrollVertically(1)) {
            this.lastScroll = i;
            return this;
        } else if (i <= 0 || !this.scrollTarget.canScrollVertically(-1)) {
            return null;
        } else {
            this.lastScroll = i;
            return this;
        }
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        try {
            // Example: lastScroll 40, value 55 and scaleY 1 give a scroll of 15; the step is cast
            // to int after scaling.
            float scaleY = this.scrollTarget.getScaleY() * ((float) (intValue - this.lastScroll));
            if (this.scrollTarget instanceof AbsListView) {
                ((AbsListView) this.scrollTarget).scrollListBy((int) scaleY);
            } else {
                this.scrollTarget.scrollBy(0, (int) scaleY);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // Updated even when scrolling threw, so a failed frame is not replayed on the next one.
        this.lastScroll = intValue;
    }
}
