/*
 * A GridLayoutManager whose horizontal and vertical scrolling can each be switched off at runtime.
 * It logs, instead of crashing, when a layout pass throws IndexOutOfBoundsException. The flags
 * only narrow what the base orientation allows and never enable scrolling that the orientation
 * forbids.
 */
package com.yuntongxun.plugin.conference.view.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyContentGridLayoutManager extends GridLayoutManager {

    private boolean canScrollHorizon = true;
    private boolean canScrollVertical = true;

    public MyContentGridLayoutManager(FragmentActivity activity, int spanCount) {
        super(activity, spanCount);
    }

    public MyContentGridLayoutManager(Context context, AttributeSet attrs,
                                      int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public MyContentGridLayoutManager(Context context) {
        // The context-only constructor fixes six spans laid out horizontally, not reversed.
        super(context,6,LinearLayoutManager.HORIZONTAL,false);
    }

    @Override
    public final boolean canScrollHorizontally() {
        // Returns true only when the flag is set and the orientation is horizontal, so clearing
        // the flag stops scrolling even in horizontal mode.
        return canScrollHorizon && super.canScrollHorizontally();
    }

    @Override
    public final boolean canScrollVertically() {
        return canScrollVertical && super.canScrollVertically();
    }

    public final void setCanScrollHorizontally(boolean canScrollHorizon) {
        this.canScrollHorizon = canScrollHorizon;
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // A failed layout pass is logged and swallowed, which can leave children partly laid
            // out until the next pass.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("problem", "meet a IOOBE in RecyclerView " + e.getMessage());
        }
    }

    public final void setCanScrollVertically(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }
}
