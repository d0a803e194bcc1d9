/*
 * Keeps a parent container from taking over gestures while a flag is set: the setter stores the
 * flag, and every dispatched touch event passes it to the parent before normal RecyclerView
 * handling.
 */
package com.yuntongxun.plugin.im.ui.calendar.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that tells its parent on every touch whether to stop intercepting touch events.
 */
public class ChildRecycleView extends RecyclerView {

    public ChildRecycleView(Context context) {
        this(context, null);
    }

    public ChildRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChildRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Sent before super so the parent knows the flag before this event is handled; false lets
        // it intercept again.
        getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
        return super.dispatchTouchEvent(ev);
    }

    private boolean disallowIntercept;
    public void setDisallowIntercept(boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
    }
}
