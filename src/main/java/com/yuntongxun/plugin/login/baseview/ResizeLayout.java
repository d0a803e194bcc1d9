/*
 * Frame that tells a listener whenever its size changes after the first layout, which on the
 * log-in screens means the soft keyboard opened or closed.
 */
package com.yuntongxun.plugin.login.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ResizeLayout extends FrameLayout {

    public interface OnResizeLayoutSizeChangedListener {
        void onSizeChanged();
    }

    private OnResizeLayoutSizeChangedListener mListener;

    public ResizeLayout(Context context) {
        super(context);
    }

    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnResizeLayoutSizeChangedListener(OnResizeLayoutSizeChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw != 0 && oldh != 0 && mListener != null) {
            mListener.onSizeChanged();
        }
    }
}
