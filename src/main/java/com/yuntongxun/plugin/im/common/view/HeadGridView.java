/*
 * A GridView that never scrolls in response to drags and always measures tall enough to show every
 * row.
 */
package com.yuntongxun.plugin.im.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

public class HeadGridView extends GridView {
    public HeadGridView(Context context) {
        super(context);
    }

    public HeadGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Consumes move events so the grid itself never scrolls
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Action 2 is MotionEvent.ACTION_MOVE. Returning true reports the move as handled without
        // calling super, so neither the grid nor its children see moves, while down and up events
        // still go through.
        return event.getAction() == MotionEvent.ACTION_MOVE ? true : super.dispatchTouchEvent(event);
    }

    // Measures with the largest AT_MOST height so every row is laid out
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MIN_VALUE has the same bits as MeasureSpec.AT_MOST, and 536870911 is
        // Integer.MAX_VALUE >> 2. The height spec passed in by the parent is discarded entirely.
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(536870911, Integer.MIN_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
