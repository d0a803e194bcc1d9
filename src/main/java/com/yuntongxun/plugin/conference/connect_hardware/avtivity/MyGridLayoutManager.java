/*
 * Three-column grid layout manager whose vertical scrolling is gated by a flag as well as by the
 * superclass.
 */
package com.yuntongxun.plugin.conference.connect_hardware.avtivity;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class MyGridLayoutManager extends GridLayoutManager {
    /**
     * Starts false, and disableScroll also sets it to false, so vertical scrolling stays off
     * unless this flag becomes true.
     */
    private boolean isScrollEnabled = false;

    public MyGridLayoutManager(YHCControlDeviceActivity yhcControlDeviceActivity) {
        super(yhcControlDeviceActivity, 3);
    }

    public MyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final boolean canScrollVertically() {
        // 根据设置的标志位决定是否可以垂直滚动
        return isScrollEnabled && super.canScrollVertically();
    }

    /**
     * 禁用滚动功能。
     */
    public final void disableScroll() {
        isScrollEnabled = false;
    }
}
