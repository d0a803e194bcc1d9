/*
 * Container of a full-screen picture that can be dragged down to close: while its OnDragListener
 * allows dragging (the picture is not zoomed) a vertical drag moves the content and reports the
 * background alpha (1 at rest, lower the further it is pulled); let go past a quarter of the
 * height, OnExitListener closes the screen, otherwise the content slides back.
 */
package com.yuntongxun.plugin.common.view.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class RXDragFrameLayout extends FrameLayout {

    public interface OnDragListener {
        boolean canDrag();

        void onDispatchMotionEvent(RXDragFrameLayout layout, float alpha);
    }

    public interface OnExitListener {
        void onExit();
    }

    private OnDragListener mDragListener;
    private OnExitListener mExitListener;
    private final int mTouchSlop;
    private float mDownX, mDownY;
    private boolean mDragging;

    public RXDragFrameLayout(Context context) {
        this(context, null);
    }

    public RXDragFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnDispatchTouchEventListener(OnDragListener listener) {
        mDragListener = listener;
    }

    public void setOnExitListener(OnExitListener listener) {
        mExitListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                float dx = ev.getX() - mDownX;
                if (ev.getPointerCount() == 1 && dy > mTouchSlop && Math.abs(dy) > Math.abs(dx)
                        && mDragListener != null && mDragListener.canDrag()) {
                    mDragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                move(Math.max(0, dy));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (dy > getHeight() / 4f && mExitListener != null) {
                    mExitListener.onExit();
                } else {
                    move(0);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void move(float dy) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationY(dy);
            float scale = 1 - Math.min(0.5f, dy / Math.max(1, getHeight()));
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
        float alpha = 1 - Math.min(1f, dy / Math.max(1, getHeight() / 2f));
        if (mDragListener != null) {
            mDragListener.onDispatchMotionEvent(this, alpha);
        }
    }
}
