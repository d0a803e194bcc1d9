/*
 * A LinearLayout that passes construction and layout straight to LinearLayout. onLayout is final,
 * so subclasses cannot change how children are laid out.
 */
package com.yuntongxun.plugin.im.common.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class OnLayoutChangedLinearLayout extends LinearLayout {
    public OnChattingLayoutChangedListener mListener;

    /**
     * Declares no methods, so an implementation receives no callbacks.
     */
    public interface OnChattingLayoutChangedListener {
    }

    public OnLayoutChangedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(11)
    public OnLayoutChangedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public void setOnChattingLayoutChangedListener(OnChattingLayoutChangedListener listener) {
    }
}
