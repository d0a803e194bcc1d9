/*
 * Wraps NestedScrollView so that the vertical scroll offset is passed to a registered object on
 * every scroll change: the ScrollChangeListener given to setOnScrollChanged (the contact profile
 * screen) receives the new top offset through onScrollChange.
 */
package com.yuntongxun.plugin.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class MyScrollView extends NestedScrollView {
    private ScrollChangeListener mOnScrollChanged;

    public MyScrollView(Context context) {
        super(context, (AttributeSet) null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defstyle) {
        super(context, attrs, defstyle);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl,
                                      int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, scrolling works as usual and nothing else is called.
        if (this.mOnScrollChanged != null) {
            this.mOnScrollChanged.onScrollChange(t);
        }
    }

    public void setOnScrollChanged(
            ScrollChangeListener mOnScrollChanged) {
        this.mOnScrollChanged = mOnScrollChanged;
    }

    public interface ScrollChangeListener {
        void onScrollChange(int scrollY);
    }
}
