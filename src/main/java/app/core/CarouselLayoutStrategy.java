/*
 * Horizontal layout strategy over a CarouselLayoutManager. computeRects and adjustRects trim item
 * rectangles against a bounds rectangle, createRect builds a rect inset from both sides,
 * layoutChild places children in one row below the top padding, and measureChild slides a child
 * sideways. The getters return raw layout manager values, and getOrientation and getChildWidth
 * return width or 0 in opposite ways depending on whether the layout runs right to left.
 */
package app.core;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutStrategy extends RectLayoutStrategy {

    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutStrategy(CarouselLayoutManager layoutManager) {
        super(0);
        this.layoutManager = layoutManager;
    }

    @Override
    public final void computeRects(RectF newRect, RectF rect, RectF boundsRect) {
        // Only a rect that straddles an edge is trimmed, and newRect gets the same shift. For
        // example, rect.left -10, rect.right 50 and bounds.left 0 give diff 10, so both left edges
        // move right by 10.
        if (rect.left < boundsRect.left && rect.right > boundsRect.left) {
            float diff = boundsRect.left - rect.left;
            newRect.left += diff;
            rect.left += diff;
        }
        if (rect.right > boundsRect.right && rect.left < boundsRect.right) {
            float diff = rect.right - boundsRect.right;
            newRect.right -= diff;
            // The clamps stop right from passing left, so a heavily trimmed rect ends up
            // zero-width instead of inverted.
            newRect.right = Math.max(newRect.right, newRect.left);
            rect.right -= diff;
            rect.right = Math.max(rect.right, rect.left);
        }
    }

    @Override
    public final float getItemSpacing(RecyclerView.LayoutParams layoutParams) {
        return layoutParams.rightMargin + layoutParams.leftMargin;
    }

    @Override
    public final RectF createRect(float height, float itemSize, float childStart, float childEnd) {
        // The rect is inset by childEnd on both sides and spans the full height; itemSize 100 and
        // childEnd 10 give left 10 and right 90.
        return new RectF(childEnd, 0, itemSize - childEnd, height);
    }

    @Override
    public final int getSpanCount() {
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    @Override
    public final int getOrientation() {
        return layoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? 0 : layoutManager.getWidth();
    }

    @Override
    public final int getPaddingStart() {
        return 0;
    }

    @Override
    public final int getPaddingEnd() {
        return layoutManager.getWidth();
    }

    @Override
    public final int getChildWidth() {
        return layoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? layoutManager.getWidth() : 0;
    }

    @Override
    public final int getChildHeight() {
        return layoutManager.getPaddingTop();
    }

    @Override
    public final void layoutChild(View child, int left, int right) {
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        int paddingTop = layoutManager.getPaddingTop();
        final RecyclerView.LayoutParams layoutParams =
                (RecyclerView.LayoutParams) child.getLayoutParams();
        // Bottom includes the vertical margins because layoutDecoratedWithMargins takes the outer
        // box. For example, top padding 8, height 100 and margins 4 and 4 give 116.
        int bottom =
                paddingTop
                        + (layoutManager.getDecoratedMeasuredHeight(child)
                                + layoutParams.topMargin
                                + layoutParams.bottomMargin);

        layoutManager.layoutDecoratedWithMargins(
                child,
                left,
                paddingTop,
                right,
                bottom);
    }

    @Override
    public final void adjustRects(RectF newRect, RectF rect, RectF boundsRect) {
        // This only touches rects lying wholly outside the bounds. newRect.right 5.7 becomes 4.0,
        // and on the other side ceil plus one turns left 94.2 into 96.0.
        if (rect.right <= boundsRect.left) {
            newRect.right = (float) Math.floor(newRect.right) - 1.0f;
            newRect.left = Math.min(newRect.left, newRect.right);
        }
        if (rect.left >= boundsRect.right) {
            newRect.left = (float) Math.ceil(newRect.left) + 1.0f;
            newRect.right = Math.max(newRect.left, newRect.right);
        }
    }

    @Override
    public final void measureChild(View child, Rect childRect, float scaledChildWidth, float childEnd) {
        // The offset is truncated toward zero. Left 20, scaled width 30 and childEnd 70.9 give
        // 20.9, so the child moves by 20 px.
        float childStart = childRect.left + scaledChildWidth;
        int offset = (int) (childEnd - childStart);
        child.offsetLeftAndRight(offset);
    }
}
