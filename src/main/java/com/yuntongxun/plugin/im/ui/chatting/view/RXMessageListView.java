/*
 * Runs the normal ListView size-change handling, then reports the new and old width and height to
 * a registered listener.
 */
package com.yuntongxun.plugin.im.ui.chatting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class RXMessageListView extends ListView {

    /**
     * Told the list's new and old size after each size change.
     */
    public interface OnSizeChangedListener {
        void onSizeChanged2(int width, int height, int oldWidth, int oldHeight);
    }

    private OnSizeChangedListener mOnSizeChangedListener;

    public RXMessageListView(Context context) {
        super(context);
    }

    public RXMessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The stored listener is called through the declared OnSizeChangedListener interface, so
        // any implementation of that type may be registered.
        if (mOnSizeChangedListener != null) {
            mOnSizeChangedListener.onSizeChanged2(w, h, oldw, oldh);
        }
    }

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        mOnSizeChangedListener = listener;
    }

}
