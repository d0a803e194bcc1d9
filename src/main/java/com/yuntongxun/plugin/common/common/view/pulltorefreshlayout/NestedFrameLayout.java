/*
 * A FrameLayout with an enabled flag of its own, used for the footer of PullRefreshLayout: setEnable
 * records whether there is more to load and hands the change to onEnableChanged, which a footer
 * overrides to show its loading or its "no more" state.
 */
package com.yuntongxun.plugin.common.common.view.pulltorefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NestedFrameLayout extends FrameLayout {

    private boolean mEnable = true;

    public NestedFrameLayout(Context context) {
        this(context, null);
    }

    public NestedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
        onEnableChanged(enable);
    }

    public boolean isEnable() {
        return mEnable;
    }

    /**
     * Called by setEnable with the new state.
     */
    protected void onEnableChanged(boolean enable) {
    }
}
