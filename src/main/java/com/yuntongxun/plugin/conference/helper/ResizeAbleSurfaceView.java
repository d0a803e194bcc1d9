/*
 * Surface view whose measured size can be pinned: when both mWidth and mHeight hold a value other
 * than -1, measuring ignores the parent's constraints and reports that exact size; otherwise it
 * measures like a plain SurfaceView.
 */
package com.yuntongxun.plugin.conference.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class ResizeAbleSurfaceView extends SurfaceView {

    public ResizeAbleSurfaceView(Context context) {
        super(context);
    }

    public ResizeAbleSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizeAbleSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * -1 marks a dimension as unset, and both must be set before the fixed size is used.
     */
    private int mWidth = -1;
    private int mHeight = -1;

    // 宽高都已指定时使用固定尺寸，否则按默认方式测量
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (-1 == mWidth || -1 == mHeight) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }else {
            setMeasuredDimension(mWidth, mHeight);
        }
    }


}
