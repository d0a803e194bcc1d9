/*
 * Uses a ViewPager whose page-change scrolling is driven by a FixedDurationScroller, set by
 * reflection, and whose swipe interception can be switched off at runtime through setScrollable.
 */
package com.yuntongxun.plugin.workstore.ui.cycle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import app.core.FixedDurationScroller;

public class BaseViewPager extends ViewPager {

    /**
     * 是否可以滚动
     */
    private boolean scrollable = true;

    /**
     * Kept because initScroller needs a Context to build the scroller.
     */
    private Context context;

    public BaseViewPager(Context context) {
        super(context);
        this.context = context;
        initScroller();
    }

    public BaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initScroller();
    }

    /**
     * 通过反射替换 ViewPager 默认的滚动器
     */
    public final void initScroller() {
        try {
            Class<?> viewpager = ViewPager.class;
            // Depends on ViewPager's private field name; if the lookup or set fails, the trace is
            // printed and the default scroller stays.
            Field scroller = viewpager.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            FixedDurationScroller mScroller = new FixedDurationScroller(context, new AccelerateDecelerateInterpolator());
            scroller.set(this, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否拦截滑动事件
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollable) {
            return super.onInterceptTouchEvent(ev);
        } else {
            // Never intercepting lets child views keep swipe gestures; onTouchEvent is not
            // overridden, so touches the pager receives directly still move it.
            return false;
        }
    }

    /**
     * 设置是否可以滑动
     */
    public void setScrollable(boolean enable) {
        this.scrollable = enable;
    }

}
