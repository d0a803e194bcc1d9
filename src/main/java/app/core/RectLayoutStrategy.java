/*
 * Abstract strategy that subclasses fill in to place RecyclerView children. It covers creating and
 * adjusting rectangles, measuring and laying out each child view, and reporting orientation, span
 * count, padding and child size. Only the mode is stored at this level.
 */
package app.core;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RectLayoutStrategy {
    /**
     * Set once by the constructor; subclasses decide what it means.
     */
    public final int mode;

    public RectLayoutStrategy(int mode) {
        this.mode = mode;
    }

    public abstract void adjustRects(RectF childRect, RectF offsetRect, RectF width);

    public abstract RectF createRect(float left, float top, float right, float bottom);

    public abstract void computeRects(RectF childRect, RectF parentRect, RectF outerRect);

    public abstract float getItemSpacing(RecyclerView.LayoutParams layoutParams);

    public abstract int getChildHeight();

    public abstract int getChildWidth();

    public abstract int getOrientation();

    public abstract int getPaddingEnd();

    public abstract int getPaddingStart();

    public abstract int getSpanCount();

    public abstract void layoutChild(View view, int t, int s);

    public abstract void measureChild(View view, Rect outRect, float width, float height);
}
