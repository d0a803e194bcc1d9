/*
 * HorizontalScrollView of the panel list that reports its scroll offset on every change and its
 * scroll type (touch scroll, fling, idle): idle is reported once the offset has stayed the same
 * for one check interval after the finger left the screen.
 */
package com.yuntongxun.plugin.conference.view.panelList;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollView extends HorizontalScrollView {

    public enum ScrollType {
        IDLE, TOUCH_SCROLL, FLING
    }

    public interface OnScrollListener {
        void onScrollChanged(MyHorizontalScrollView view, int scrollX);

        void onScrollTypeChanged(ScrollType scrollType);
    }

    /**
     * Milliseconds between two offset checks after the finger is lifted.
     */
    private static final int CHECK_INTERVAL = 50;

    private OnScrollListener listener;
    private ScrollType scrollType = ScrollType.IDLE;
    private int lastCheckedX = -1;

    private final Runnable idleCheck = new Runnable() {
        @Override
        public void run() {
            if (getScrollX() == lastCheckedX) {
                setScrollType(ScrollType.IDLE);
                return;
            }
            setScrollType(ScrollType.FLING);
            lastCheckedX = getScrollX();
            postDelayed(this, CHECK_INTERVAL);
        }
    };

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    public ScrollType getScrollType() {
        return scrollType;
    }

    private void setScrollType(ScrollType type) {
        if (type != scrollType) {
            scrollType = type;
            if (listener != null) {
                listener.onScrollTypeChanged(type);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                removeCallbacks(idleCheck);
                setScrollType(ScrollType.TOUCH_SCROLL);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastCheckedX = getScrollX();
                postDelayed(idleCheck, CHECK_INTERVAL);
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(this, l);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(idleCheck);
        super.onDetachedFromWindow();
    }
}
