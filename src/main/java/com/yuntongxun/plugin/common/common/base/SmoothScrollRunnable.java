/*
 * Animates the pull-to-refresh header from one scroll position to another: posted on the view's
 * handler, each run moves the header a step along a decelerating curve until the target is
 * reached (about 190 ms), or until stop() is called because a newer animation replaced it.
 */
package com.yuntongxun.plugin.common.common.base;

import android.os.Handler;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public final class SmoothScrollRunnable implements Runnable {
    /** The view whose header is scrolled. */
    public interface PullCallback {
        void setHeaderScroll(int value);
    }

    static final int ANIMATION_DURATION_MS = 190;
    static final int ANIMATION_FPS = 1000 / 60;

    private final PullCallback callback;
    private final Handler handler;
    private final int scrollFromY;
    private final int scrollToY;
    private final Interpolator interpolator = new DecelerateInterpolator();
    private boolean continueRunning = true;
    private long startTime = -1;
    private int currentY = -1;

    public SmoothScrollRunnable(PullCallback callback, Handler handler, int fromY, int toY) {
        this.callback = callback;
        this.handler = handler;
        this.scrollFromY = fromY;
        this.scrollToY = toY;
    }

    @Override
    public void run() {
        if (startTime == -1) {
            startTime = System.currentTimeMillis();
        } else {
            long normalized = (1000 * (System.currentTimeMillis() - startTime)) / ANIMATION_DURATION_MS;
            normalized = Math.max(Math.min(normalized, 1000), 0);
            int delta = Math.round((scrollFromY - scrollToY) * interpolator.getInterpolation(normalized / 1000f));
            currentY = scrollFromY - delta;
            callback.setHeaderScroll(currentY);
        }
        if (continueRunning && scrollToY != currentY) {
            handler.postDelayed(this, ANIMATION_FPS);
        }
    }

    public void stop() {
        continueRunning = false;
        handler.removeCallbacks(this);
    }
}
