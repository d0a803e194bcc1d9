/*
 * A GridView that measures tall enough to show every row and swallows drag gestures, so it can sit
 * inside a scrolling parent without scrolling on its own.
 */
package com.yuntongxun.plugin.conference.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

public class HeadGridView extends GridView {
	
	public HeadGridView(Context paramContext) {
		super(paramContext);
	}
	
	public HeadGridView(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
	}
	
	public final boolean dispatchTouchEvent(MotionEvent paramMotionEvent) {
		// Move events are consumed here and never reach the grid, so it cannot scroll, while down
		// and up still go through for item clicks.
		if (paramMotionEvent.getAction() == MotionEvent.ACTION_MOVE)
			return true;
		return super.dispatchTouchEvent(paramMotionEvent);
	}
	
	public final void onMeasure(int paramInt1, int paramInt2) {
		// The height spec is AT_MOST with a very large bound, so the grid takes the full height of
		// all its rows.
		super.onMeasure(paramInt1,
				View.MeasureSpec.makeMeasureSpec(536870911, Integer.MIN_VALUE));
	}
}
