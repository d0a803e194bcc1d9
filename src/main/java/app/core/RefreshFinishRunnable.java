/*
 * Two-pass runnable that finishes a SmartRefreshLayout refresh. The first run, with retryCount at
 * 0, either resets O0, cancels Z0, or sets RefreshFinish and reposts itself after delayMillis. The
 * reposted run sees retryCount above 0 and runs the second pass. That pass asks H0 for a finish
 * delay, ends pending touch handling with synthetic events, and then either animates back to 0 or
 * resets at once.
 */
package app.core;

import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public final class RefreshFinishRunnable implements Runnable {
    public final SmartRefreshLayout refreshLayout;
    public final int delayMillis;
    public final Boolean success;
    public final boolean fromRefresh;
    /**
     * Acts as a pass marker: 0 selects the first pass, and any higher value selects the second.
     * Only the first pass raises it, just before reposting.
     */
    public int retryCount;

    public RefreshFinishRunnable(SmartRefreshLayout smartRefreshLayout, int delayMillis, Boolean success, boolean fromRefresh) {
        this.refreshLayout = smartRefreshLayout;
        this.delayMillis = delayMillis;
        this.success = success;
        this.fromRefresh = fromRefresh;
        this.retryCount = 0;
    }

    @Override
    public final void run() {
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        int i = smartRefreshLayout.i;
        OverScrollInterpolator overScrollInterpolator = smartRefreshLayout.E;
        SmartRefreshLayout.h stateHandler = smartRefreshLayout.M0;
        NestedScrollLinker nestedScrollLinker;
        if (this.retryCount == 0) {
            RefreshState refreshState = smartRefreshLayout.N0;
            smartRefreshLayout = this.refreshLayout;
            RefreshState refreshState2 = smartRefreshLayout.O0;
            // When N0 is None and O0 is Refreshing, only O0 is reset. Nothing is reposted, so the
            // second pass never runs.
            if (refreshState == RefreshState.None && refreshState2 == RefreshState.Refreshing) {
                smartRefreshLayout.O0 = RefreshState.None;
            } else {
                ValueAnimator valueAnimator = smartRefreshLayout.Z0;
                if (valueAnimator == null || !smartRefreshLayout.N0.d
                        || (!this.refreshLayout.N0.g
                        && this.refreshLayout.N0 != RefreshState.RefreshReleased)) {
                    smartRefreshLayout = this.refreshLayout;
                    // The finish only goes ahead with N0 at Refreshing and both H0 and J0 present;
                    // otherwise this pass ends without any change.
                    if (smartRefreshLayout.N0 == RefreshState.Refreshing && smartRefreshLayout.H0 != null
                            && smartRefreshLayout.J0 != null) {
                        this.retryCount++;
                        // retryCount is raised and the repost queued before v and a are called, so
                        // the delayed run always takes the second pass.
                        this.refreshLayout.L0.postDelayed(this, (long) this.delayMillis);
                        this.refreshLayout.v(RefreshState.RefreshFinish);
                        Boolean bool = this.success;
                        // A null success skips a entirely; any other value is compared with
                        // Boolean.TRUE.
                        if (bool != null) {
                            this.refreshLayout.a(bool == Boolean.TRUE);
                        }
                    }
                } else {
                    // Z0 is nulled before cancel(), so code run from the animator's cancel
                    // callbacks, which fire synchronously, already sees it empty.
                    this.refreshLayout.Z0 = null;
                    valueAnimator.cancel();
                    stateHandler.d(RefreshState.None);
                }
            }
        } else {
            int finishDelay = smartRefreshLayout.H0.i(smartRefreshLayout, this.fromRefresh);
            smartRefreshLayout = this.refreshLayout;
            // If H0.i returns Integer.MAX_VALUE, the pass ends with no animation and no reset.
            if (finishDelay < Integer.MAX_VALUE) {
                // When t or t0 is set, synthetic events stamped with the current time are
                // dispatched: DOWN then MOVE for t, and UP for t0.
                if (smartRefreshLayout.t || smartRefreshLayout.t0) {
                    long currentTimeMillis = System.currentTimeMillis();
                    SmartRefreshLayout smartRefreshLayout2 = this.refreshLayout;
                    float f;
                    if (smartRefreshLayout2.t) {
                        smartRefreshLayout2.o_3 = smartRefreshLayout2.q;
                        f = smartRefreshLayout2.o_3;
                        smartRefreshLayout2.g = 0;
                        smartRefreshLayout2.t = false;
                        // The DOWN is placed 2 × d above the MOVE. For example, q = 100, e = 30
                        // and d = 8 put the DOWN at 114 and the MOVE at 130.
                        SmartRefreshLayout.j(smartRefreshLayout2, MotionEvent.obtain(currentTimeMillis, currentTimeMillis, 0, smartRefreshLayout2.p, f + smartRefreshLayout2.e - smartRefreshLayout2.d * 2, 0));
                        smartRefreshLayout2 = this.refreshLayout;
                        SmartRefreshLayout.k(smartRefreshLayout2, MotionEvent.obtain(currentTimeMillis, currentTimeMillis, 2, smartRefreshLayout2.p, smartRefreshLayout2.q + smartRefreshLayout2.e, 0));
                    }
                    if (this.refreshLayout.t0) {
                        smartRefreshLayout2.s0 = 0;
                        SmartRefreshLayout.l(smartRefreshLayout2, MotionEvent.obtain(currentTimeMillis, currentTimeMillis, 1, smartRefreshLayout2.p, smartRefreshLayout2.q, 0));
                        this.refreshLayout.t0 = false;
                        this.refreshLayout.g = 0;
                    }
                }
                // A positive e animates to 0 over finishDelay using E and i, and when U is set it
                // attaches J0.e(e) as an update listener. A negative e animates without that
                // listener, and zero calls b(0, false) and d(None) directly.
                if (this.refreshLayout.e > 0) {
                    ValueAnimator valueAnimator2 = this.refreshLayout.p(0, finishDelay, overScrollInterpolator, i);
                    if (this.refreshLayout.U) {
                        nestedScrollLinker = this.refreshLayout.J0.e(this.refreshLayout.e);
                    } else {
                        nestedScrollLinker = null;
                    }
                    if (valueAnimator2 != null && nestedScrollLinker != null) {
                        valueAnimator2.addUpdateListener(nestedScrollLinker);
                        return;
                    }
                    return;
                } else if (smartRefreshLayout.e < 0) {
                    smartRefreshLayout.p(0, finishDelay, overScrollInterpolator, i);
                    return;
                } else {
                    stateHandler.b(0, false);
                    stateHandler.d(RefreshState.None);
                    return;
                }
            }
        }
    }
}
