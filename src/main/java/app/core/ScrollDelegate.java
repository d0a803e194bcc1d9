/*
 * Abstract strategy that gives a scroll-driven layout its offsets, ranges, margins, parent height
 * and drag or fling decisions, so one behavior can vary by subclass. It keeps no state of its own.
 * The margin getters and setters work on the MarginLayoutParams the caller passes in rather than
 * storing them.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ScrollDelegate {
    public abstract boolean canScrollView(View view);

    public abstract int getCurrentOffset();

    public abstract int getDefaultHeight();

    public abstract int getMarginEnd(ViewGroup.MarginLayoutParams layoutParams);

    public abstract int getMarginStart(ViewGroup.MarginLayoutParams layoutParams);

    public abstract int getMaxOffset();

    public abstract int getMinOffset();

    public abstract int getParentHeight(CoordinatorLayout coordinatorLayout);

    public abstract float getScaleFactor(int i);

    public abstract int getScrollRange();

    /**
     * Generic over the view type, so callers can pass any View subclass without casting.
     */
    public abstract <V extends View> int getViewOffset(V v);

    public abstract boolean isFlingEnabled(float f);

    public abstract boolean isInRange(float f, float f2);

    public abstract boolean onViewDrag(View view, float f);

    public abstract void setMarginStart(ViewGroup.MarginLayoutParams layoutParams, int i);

    public abstract void setMargins(ViewGroup.MarginLayoutParams layoutParams, int i, int i2);
}
