/*
 * The pager of the main tabs and of some paged screens: a ViewPager whose swiping between pages
 * can be turned off (setSlideEnabled), so that only the tab bar changes the page.
 */
package com.yuntongxun.plugin.common.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CCPCustomViewPager extends ViewPager {

    private boolean mSlideEnabled = true;

    public CCPCustomViewPager(Context context) {
        super(context);
    }

    public CCPCustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlideEnabled(boolean enabled) {
        mSlideEnabled = enabled;
    }

    public boolean isSlideEnabled() {
        return mSlideEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mSlideEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mSlideEnabled && super.onTouchEvent(ev);
    }
}
