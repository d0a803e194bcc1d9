/*
 * Makes a RecyclerView's smoothScrollToPosition run at a speed set by this class: each call builds
 * a LinearSmoothScroller whose time per pixel comes from the MILLISECONDS_PER_INCH field. The
 * scroll direction is still worked out by the layout manager.
 */
package com.yuntongxun.plugin.common.adapter.adapterutil;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    private Context contxt;
    private float MILLISECONDS_PER_INCH;

    protected ScrollSpeedLinearLayoutManger() {
        super(null);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerview, RecyclerView.State state, final int position) {
        LinearSmoothScroller linearsmoothscroller = new LinearSmoothScroller(recyclerview.getContext()) {
            @Override
            public final float calculateSpeedPerPixel(DisplayMetrics displaymetrics) {
                // Time per pixel is the field divided by screen density; for example, 50 over a
                // density of 2.0 gives 25 ms per pixel, and a larger field value slows the scroll.
                // While the field is unset, the scroller's default speed is used instead.
                return MILLISECONDS_PER_INCH > 0 ? MILLISECONDS_PER_INCH / displaymetrics.density
                        : super.calculateSpeedPerPixel(displaymetrics);
            }

            @Override
            public final PointF computeScrollVectorForPosition(int i) {
                // Delegates to the layout manager so the scroller knows which way the target lies.
                return ScrollSpeedLinearLayoutManger.this.computeScrollVectorForPosition(i);
            }

        };
        // The target must be set before startSmoothScroll, which begins moving toward it.
        linearsmoothscroller.setTargetPosition(position);
        startSmoothScroll(linearsmoothscroller);
    }

}
