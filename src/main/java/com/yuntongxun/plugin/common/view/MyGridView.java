/*
 * Lets a GridView placed inside a scrolling parent report its full height instead of scrolling on
 * its own, by measuring it with an almost unlimited height.
 */
package com.yuntongxun.plugin.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {
	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 以最大高度测量，使网格完全展开
	 */
	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// MeasureSpec keeps the size in its low 30 bits, so Integer.MAX_VALUE shifted right by 2
		// is the largest size it can hold; AT_MOST with that size makes the grid measure every
		// row.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
