/*
 * A LinearLayoutManager that shields a RecyclerView from exceptions during layout and vertical
 * scrolling and turns off predictive item animations.
 */
package com.yuntongxun.plugin.conference.view.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.Logger6;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // An IndexOutOfBoundsException from layout goes to the debug logger and is suppressed.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Logger6.logDebugTagged("problem", "meet a IOOBE in RecyclerView " + e.getMessage());
        }
    }

    @Override
    public final boolean supportsPredictiveItemAnimations() { return false; }

    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {

        try {
            return super.scrollVerticallyBy(dy, recycler, state);
        }catch (Exception e){e.printStackTrace();}
        // Any exception while scrolling is printed and reported as 0 pixels scrolled, so the
        // caller sees no movement for that dy.
        return 0;
    }
}
