/*
 * Swipe-back: the layout that an activity's (or fragment's) content is moved into, so that a
 * drag from the left edge slides the content to the right. Let go past a third of the width (or
 * flung), the screen is closed through the delegate's onSwipeBack; otherwise it slides back. While
 * it moves, the screen below follows (SwipeParentNotifier).
 */
package com.yuntongxun.plugin.common.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import app.core.SwipeParentNotifier;

public class SwipeBackLayout extends FrameLayout {

    /** Told of the swipe's course. */
    public interface SwipeGestureDelegate {
        void onSwipeBack();

        void onCancel();

        void onDragging();

        default boolean isEnableGesture() {
            return true;
        }
    }

    /** The content being moved; null until setContentView. */
    public View mContentView;
    /** True while the content is off its place. */
    public boolean mScrolling;
    private ViewDragHelper mDragHelper;
    private SwipeGestureDelegate mDelegate;
    private boolean mEnableGesture = true;
    private boolean mNeedRequestActivityTranslucent = true;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes the drag detector; called once before the content is set. */
    public void init() {
        mDragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    public void prepareSwipe() {
        init();
    }

    public void setContentView(View view) {
        mContentView = view;
    }

    public void setSwipeGestureDelegate(SwipeGestureDelegate delegate) {
        mDelegate = delegate;
    }

    public void setEnableGesture(boolean enable) {
        mEnableGesture = enable;
    }

    public void setNeedRequestActivityTranslucent(boolean need) {
        mNeedRequestActivityTranslucent = need;
    }

    public boolean isNeedRequestActivityTranslucent() {
        return mNeedRequestActivityTranslucent;
    }

    private boolean gestureAllowed() {
        return mEnableGesture && mDragHelper != null && mContentView != null
                && (mDelegate == null || mDelegate.isEnableGesture());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!gestureAllowed()) {
            return super.onInterceptTouchEvent(ev);
        }
        try {
            return mDragHelper.shouldInterceptTouchEvent(ev);
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!gestureAllowed()) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper != null && mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private final class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == mContentView && mDragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getWidth();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            mScrolling = left > 0;
            if (mDelegate != null && mScrolling) {
                mDelegate.onDragging();
            }
            float covering = getWidth() == 0 ? 1f : 1f - left / (float) getWidth();
            SwipeParentNotifier.notifyScroll(covering);
            if (left >= getWidth() && mDelegate != null) {
                mDelegate.onSwipeBack();
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            boolean back = xvel > 0 || releasedChild.getLeft() > getWidth() / 3;
            mDragHelper.settleCapturedViewAt(back ? getWidth() : 0, 0);
            SwipeParentNotifier.notifySettle(back, (int) xvel);
            if (!back && mDelegate != null) {
                mDelegate.onCancel();
            }
            invalidate();
        }
    }
}
