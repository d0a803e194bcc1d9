/*
 * Stand-in of the DslTabLayout library view (angcyo's DslTabLayout, repackaged here; not served):
 * a horizontal row of tab views in which one child is selected. k(index) selects the tab at index
 * (the library's setCurrentItem under its shrunk name); d is the library's shrunk static field,
 * kept at 0.
 */
package com.yuntongxun.plugin.common.view.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DslTabLayout extends LinearLayout {
    public static int d;

    private int currentItem = -1;

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Selects the tab at index and unselects the others; an index outside the tabs does nothing. */
    public void k(int index) {
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        currentItem = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    public int getCurrentItemIndex() {
        return currentItem;
    }
}
