/*
 * Horizontal scroll view around the organisation chart's department path (the tab strip of
 * CCPNavigationView). The hierarchy screens scroll it to its end after a tab is added, so the
 * deepest department stays in sight; scrolling is animated.
 */
package com.yuntongxun.plugin.rxcontacts.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class CCPSmoothHorizontalScrollView extends HorizontalScrollView {

    public CCPSmoothHorizontalScrollView(Context context) {
        this(context, null);
    }

    public CCPSmoothHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSmoothScrollingEnabled(true);
        setHorizontalScrollBarEnabled(false);
    }
}
