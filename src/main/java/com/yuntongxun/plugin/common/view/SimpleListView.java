/*
 * Overrides only measurement. The height is always measured AT_MOST a very large size, so the list
 * takes the full height of all its rows and ignores the parent's height limit.
 */
package com.yuntongxun.plugin.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 测量时展开全部条目高度的ListView
 */
public class SimpleListView extends ListView {

    public SimpleListView(Context context) {
        super(context);
    }

    public SimpleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int hequlControl = MeasureSpec.AT_MOST;
        // MeasureSpec stores the mode in the top two bits, so the size is shifted right by two to
        // fit in the remaining bits.
        int hequlVal = Integer.MAX_VALUE >> 2;
        int expandSpec = MeasureSpec.makeMeasureSpec(hequlVal,
                hequlControl);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
