/*
 * Ends a SmartRefreshLayout refresh over two runs of the same runnable, counted by attempt. The
 * first run does one of three things: it drops a refresh that was only queued, stops an animator
 * that is still running, or, while Refreshing with H0 and J0 set, moves to RefreshFinish and
 * reposts itself after delayMillis. The second run takes a result from H0.f, dispatches synthetic
 * touch events when t or s0 is set, and then moves on according to e.
 */
package app.core;

import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public final class RefreshRunnable implements Runnable {
    public final int delayMillis;
    public int attempt;
    public final SmartRefreshLayout refreshLayout;
    public final Boolean success;
    public final boolean notifyFinish;

    public RefreshRunnable(SmartRefreshLayout smartRefreshLayout, int i, Boolean bool, boolean z) {
        refreshLayout = smartRefreshLayout;
        delayMillis = i;
        success = bool;
        notifyFinish = z;
        attempt = 0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SmartRefreshLayout smartRefreshLayout = refreshLayout;
        int i = smartRefreshLayout.i;
        SpinnerInterpolator interpolator = smartRefreshLayout.F;
        SmartRefreshLayout.h kernel = smartRefreshLayout.M0;
        // attempt becomes 1 only when this runnable reposts itself, so the second branch runs at
        // most once for each first run.
        int i2 = attempt;
        ContentScrollListener updateListener = null;
        if (i2 == 0) {
            RefreshState refreshState = smartRefreshLayout.N0;
            RefreshState refreshState2 = RefreshState.None;
            Boolean bool = success;
            // A refresh that was only pending, with the current state None and O0 Refreshing, is
            // dropped by resetting O0; there is no animation to undo.
            if (refreshState == refreshState2 && smartRefreshLayout.O0 == RefreshState.Refreshing) {
                smartRefreshLayout.O0 = refreshState2;
            } else {
                ValueAnimator valueAnimator = smartRefreshLayout.X0;
                // The animator is set to zero duration before cancel, so it ends at once. The new
                // state then depends on kernel.a(0): None when that returns null, otherwise
                // PullDownCanceled.
                if (valueAnimator != null && refreshState.d && (refreshState.g || refreshState == RefreshState.RefreshReleased)) {
                    valueAnimator.setDuration(0L);
                    smartRefreshLayout.X0.cancel();
                    smartRefreshLayout.X0 = null;
                    if (kernel.a(0) == null) {
                        smartRefreshLayout.o(refreshState2);
                    } else {
                        smartRefreshLayout.o(RefreshState.PullDownCanceled);
                    }
                } else if (refreshState == RefreshState.Refreshing && smartRefreshLayout.H0 != null && smartRefreshLayout.J0 != null) {
                    // attempt is incremented before posting, so the delayed run takes the second
                    // branch; RefreshFinish is set only after the post is queued.
                    this.attempt = i2 + 1;
                    smartRefreshLayout.L0.postDelayed(this, this.delayMillis);
                    smartRefreshLayout.o(RefreshState.RefreshFinish);
                    // q(false) is called only in the finishing branch, while a TRUE success calls
                    // q(true) whichever branch ran; a null success calls neither.
                    if (bool == Boolean.FALSE) {
                        smartRefreshLayout.q(false);
                    }
                }
            }
            if (bool == Boolean.TRUE) {
                smartRefreshLayout.q(true);
                return;
            }
            return;
        }
        int result = smartRefreshLayout.H0.f(smartRefreshLayout, notifyFinish);
        // A result of Integer.MAX_VALUE or more ends the second run here, before any event or
        // animation.
        if (result >= Integer.MAX_VALUE) {
            return;
        }
        // The events are stamped with the current time. For t, a DOWN then a MOVE are sent; for
        // s0, an UP is sent. Each flag is cleared and g is zeroed.
        if (smartRefreshLayout.t || smartRefreshLayout.s0) {
            long currentTimeMillis = System.currentTimeMillis();
            if (smartRefreshLayout.t) {
                float f = smartRefreshLayout.o_3 = smartRefreshLayout.q;
                smartRefreshLayout.g = 0;
                smartRefreshLayout.t = false;
                SmartRefreshLayout.a(smartRefreshLayout, MotionEvent.obtain(currentTimeMillis, currentTimeMillis, 0, smartRefreshLayout.p, f + smartRefreshLayout.e + (smartRefreshLayout.d_3 * (-2)), 0));
                SmartRefreshLayout.b(smartRefreshLayout, MotionEvent.obtain(currentTimeMillis, currentTimeMillis, 2, smartRefreshLayout.p, smartRefreshLayout.q + smartRefreshLayout.e, 0));
            }
            if (smartRefreshLayout.s0) {
                smartRefreshLayout.r0 = 0;
                SmartRefreshLayout.c(smartRefreshLayout, MotionEvent.obtain(currentTimeMillis, currentTimeMillis, 1, smartRefreshLayout.p, smartRefreshLayout.q, 0));
                smartRefreshLayout.s0 = false;
                smartRefreshLayout.g = 0;
            }
        }
        // When e is positive, g(0, result, ...) runs, with a listener from J0 added if V is set.
        // When e is zero, the kernel resets to None directly. When e is negative, g runs without a
        // listener.
        int i4 = smartRefreshLayout.e;
        if (i4 > 0) {
            ValueAnimator spinnerAnimator = smartRefreshLayout.g(0, result, interpolator, i);
            if (smartRefreshLayout.V) {
                updateListener = smartRefreshLayout.J0.e(smartRefreshLayout.e);
            }
            if (spinnerAnimator == null || updateListener == null) {
                return;
            }
            spinnerAnimator.addUpdateListener(updateListener);
            return;
        }
        if (i4 >= 0) {
            kernel.b(0, false);
            kernel.d(RefreshState.None);
        } else {
            smartRefreshLayout.g(0, result, interpolator, i);
        }
    }
}
