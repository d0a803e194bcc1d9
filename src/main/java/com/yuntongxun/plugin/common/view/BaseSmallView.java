/*
 * Base of the floating mini windows (voice call, phone meeting, live room) that sit on top of other
 * apps through the WindowManager. The user drags the window; on release it slides to the nearer
 * side of the screen and onAnimationEnd is called. A tap without a drag reaches the window's click
 * listener. setCaptureView puts a video view into the window, replacing the one shown before;
 * onDismiss is called when the owner removes the window, refresh when its content changed.
 */
package com.yuntongxun.plugin.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.yuntongxun.ecsdk.video.ECTextureViewRenderer;
import com.yuntongxun.ecsdk.voip.video.ECCaptureView;

public abstract class BaseSmallView extends FrameLayout {

    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private int downX;
    private int downY;
    private boolean dragging;
    private View captureView;

    public BaseSmallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The window finished sliding to the screen side after a drag. */
    public abstract void onAnimationEnd();

    /** The owner is about to remove the window. */
    public void onDismiss() {
    }

    /** The content shown in the window changed. */
    public void refresh() {
        invalidate();
    }

    public void setCaptureView(ECTextureViewRenderer view) {
        showCaptureView(view);
    }

    public void setCaptureView(ECCaptureView view) {
        showCaptureView(view);
    }

    private void showCaptureView(View view) {
        if (captureView != null && captureView != view) {
            removeView(captureView);
        }
        captureView = view;
        if (view != null && view.getParent() != this) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    private WindowManager.LayoutParams windowParams() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        return lp instanceof WindowManager.LayoutParams ? (WindowManager.LayoutParams) lp : null;
    }

    private void moveTo(int x, int y) {
        WindowManager.LayoutParams lp = windowParams();
        if (lp == null) {
            return;
        }
        lp.x = x;
        lp.y = y;
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null && isAttachedToWindow()) {
            wm.updateViewLayout(this, lp);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children never see a drag; taps still reach them.
        if (ev.getAction() == MotionEvent.ACTION_MOVE && dragging) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        WindowManager.LayoutParams lp = windowParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = lp == null ? 0 : lp.x;
                downY = lp == null ? 0 : lp.y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (dragging || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    if (!dragging) {
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    dragging = true;
                    moveTo(downX + (int) dx, downY + (int) dy);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    slideToSide();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private void slideToSide() {
        final WindowManager.LayoutParams lp = windowParams();
        if (lp == null) {
            onAnimationEnd();
            return;
        }
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int target = lp.x + getWidth() / 2 < screenWidth / 2 ? 0 : screenWidth - getWidth();
        ValueAnimator animator = ValueAnimator.ofInt(lp.x, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue(), lp.y);
            }
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                BaseSmallView.this.onAnimationEnd();
            }
        });
        animator.start();
    }
}
