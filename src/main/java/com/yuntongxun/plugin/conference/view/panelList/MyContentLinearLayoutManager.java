/*
 * Lays out panel-list content as a plain list that never scrolls sideways, and scrolls vertically
 * only when the private canScrollVertical flag and the base class both allow it. The flag starts
 * false.
 */
package com.yuntongxun.plugin.conference.view.panelList;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that never scrolls horizontally and only scrolls vertically
 * when canScrollVertical is set.
 */
public class MyContentLinearLayoutManager extends LinearLayoutManager {


    public MyContentLinearLayoutManager(Context context) {
        super(context);
    }


    @Override
    public final boolean canScrollVertically() {
        // Both conditions must hold: with a vertical orientation but the flag false, this returns
        // false and the list does not scroll.
        return canScrollVertical && super.canScrollVertically();
    }

    /**
     * Defaults to false, which keeps vertical scrolling disabled.
     */
    private boolean canScrollVertical = false;


    public MyContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final boolean canScrollHorizontally() {
        return false;
    }

    // Logs and swallows the IndexOutOfBoundsException RecyclerView may throw during layout
    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("problem", "meet a IOOBE in RecyclerView " + e.getMessage());
        }
    }

}
