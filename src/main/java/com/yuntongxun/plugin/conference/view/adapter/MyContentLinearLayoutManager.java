/*
 * A LinearLayoutManager that can have vertical scrolling turned off and that logs an
 * IndexOutOfBoundsException raised during layout instead of passing it on.
 */
package com.yuntongxun.plugin.conference.view.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyContentLinearLayoutManager extends LinearLayoutManager {

    private boolean canScrollVertical = true;

    public MyContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
                                        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public MyContentLinearLayoutManager(Context context) {
        super(context);
    }

    public final void disableVerticalScroll(boolean disabled) {
        canScrollVertical = false;
    }

    @Override
    public final boolean canScrollVertically() {
        // Vertical scrolling is reported only while the flag holds and the base orientation is
        // vertical.
        return canScrollVertical && super.canScrollVertically();
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Both the stack trace and the message are logged, and then layout carries on as if
            // the pass had finished.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException err) {
            err.printStackTrace();
            Log.e("problem", "meet a IOOBE in RecyclerView " + err.getMessage());
        }
    }

}
