/*
 * Turns the touches of a calendar WheelView into vertical scroll distances: a drag passes each
 * finger move on at once, a fling keeps passing distances from a Scroller until it runs out. The
 * distances go to the ScrollingListener (positive = towards earlier items). stopScrolling ends a
 * running fling.
 */
package com.yuntongxun.plugin.im.ui.calendar.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class WheelScroller {

    public interface ScrollingListener {
        void onScroll(int distance);
    }

    private static final int MSG_SCROLL = 0;

    private final Context mContext;
    private final ScrollingListener mListener;
    private final GestureDetector mGestureDetector;
    private Scroller mScroller;
    private int mLastScrollY;
    private float mLastTouchedY;

    private final Handler mAnimationHandler;

    public WheelScroller(Context context, ScrollingListener listener) {
        mContext = context;
        mListener = listener;
        mScroller = new Scroller(context);
        mAnimationHandler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what != MSG_SCROLL) {
                return false;
            }
            mScroller.computeScrollOffset();
            int currY = mScroller.getCurrY();
            int delta = mLastScrollY - currY;
            mLastScrollY = currY;
            if (delta != 0) {
                mListener.onScroll(delta);
            }
            if (!mScroller.isFinished()) {
                msg.getTarget().sendEmptyMessage(MSG_SCROLL);
            }
            return true;
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                mLastScrollY = 0;
                mScroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                mAnimationHandler.removeMessages(MSG_SCROLL);
                mAnimationHandler.sendEmptyMessage(MSG_SCROLL);
                return true;
            }
        });
        mGestureDetector.setIsLongpressEnabled(false);
    }

    public void setInterpolator(Interpolator interpolator) {
        mScroller.forceFinished(true);
        mScroller = new Scroller(mContext, interpolator);
    }

    public void stopScrolling() {
        mScroller.forceFinished(true);
        mAnimationHandler.removeMessages(MSG_SCROLL);
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchedY = event.getY();
                stopScrolling();
                break;
            case MotionEvent.ACTION_MOVE:
                int distance = (int) (event.getY() - mLastTouchedY);
                if (distance != 0) {
                    mListener.onScroll(distance);
                    mLastTouchedY = event.getY();
                }
                break;
            default:
                break;
        }
        mGestureDetector.onTouchEvent(event);
        return true;
    }
}
