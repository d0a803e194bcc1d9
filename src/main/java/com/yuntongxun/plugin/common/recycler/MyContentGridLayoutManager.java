/*
 * GridLayoutManager whose scrolling in each direction also depends on its own flags, and whose
 * layout pass catches IndexOutOfBoundsException and logs it instead of letting it propagate.
 */
package com.yuntongxun.plugin.common.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyContentGridLayoutManager extends GridLayoutManager {
    /**
     * Both flags start true and nothing in this class changes them, so scrolling follows the
     * superclass.
     */
    private boolean canScrollHorizon = true;
    private boolean canScrollVertical = true;

    public MyContentGridLayoutManager(Context context) {
        // A span count of 1 gives a single line of cells across the grid.
        super(context, 1);
    }

    public MyContentGridLayoutManager(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }

    @Override
    public final boolean canScrollHorizontally() {
        // Scrolling is allowed only when both the flag and the superclass allow it, e.g. a
        // vertical grid still returns false here because super does.
        return this.canScrollHorizon && super.canScrollHorizontally();
    }

    @Override
    public final boolean canScrollVertically() {
        return this.canScrollVertical && super.canScrollVertically();
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A caught exception ends this layout pass early with the message logged under tag
        // "problem", so children may be left partly laid out.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("meet a IOOBE in RecyclerView ");
            stringBuilder.append(e.getMessage());
            Log.e("problem", stringBuilder.toString());
        }
    }
}
