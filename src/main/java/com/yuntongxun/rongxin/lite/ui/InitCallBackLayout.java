/*
 * A layout that notifies its draw listener exactly once, after its first dispatchDraw, so code
 * waiting for the first frame of the screen (such as the start screen) can react to it.
 */
package com.yuntongxun.rongxin.lite.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class InitCallBackLayout extends FrameLayout {

    /** The layout has been drawn for the first time. */
    public interface OnInitCallBackLayoutDrawListener {
        void OnInitCallBackLayoutDraw();
    }

    private boolean hasDrawed;
    private OnInitCallBackLayoutDrawListener mDrawListener;

    public InitCallBackLayout(Context context) {
        super(context);
    }

    public InitCallBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnInitCallBackLayoutDrawListener(OnInitCallBackLayoutDrawListener listener) {
        this.mDrawListener = listener;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!hasDrawed) {
            hasDrawed = true;
            if (mDrawListener != null) {
                mDrawListener.OnInitCallBackLayoutDraw();
            }
        }
    }
}
