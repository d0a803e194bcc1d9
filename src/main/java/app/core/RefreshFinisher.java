/*
 * Finishes a SmartRefreshLayout load in two passes posted on the layout's Handler. The first pass,
 * at retryCount 0, resets or cancels pending state. While still Loading with I0 and J0 present, it
 * bumps retryCount and reposts itself after delayMillis; otherwise autoFinish calls a(true). The
 * second pass takes a delay from I0, replays synthetic touches if a gesture is open, then posts a
 * runnable that returns the spinner and resets the state.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.MotionEvent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public final class RefreshFinisher implements Runnable {
    /**
     * Used only as the delay before the second pass.
     */
    public final int delayMillis;
    public final SmartRefreshLayout layout;
    public final boolean autoFinish;
    /**
     * Zero selects the first pass. It is set to 1 before reposting, and any non-zero value runs
     * the second pass.
     */
    public int retryCount;

    @Override
    public final void run() {
        SmartRefreshLayout layout = this.layout;
        Handler handler = layout.L0;
        int count = this.retryCount;
        boolean autoFinish = this.autoFinish;
        if (count == 0) {
            RefreshState refreshState = layout.N0;
            RefreshState none = RefreshState.None;
            // If only O0 is still Loading, it is reset to None with no animator or repost;
            // autoFinish still applies below.
            if (refreshState == none && layout.O0 == RefreshState.Loading) {
                layout.O0 = none;
            } else {
                ValueAnimator animator = layout.Z0;
                // A running Z0 animator is cancelled and the state set to None through M0 only
                // when N0's g flag or LoadReleased holds together with its e flag.
                if (animator != null && (refreshState.g || refreshState == RefreshState.LoadReleased) && refreshState.e) {
                    layout.Z0 = null;
                    animator.cancel();
                    layout.M0.d(none);
                } else if (refreshState == RefreshState.Loading && layout.I0 != null && layout.J0 != null) {
                    // wait once more before finishing the load
                    this.retryCount = count + 1;
                    handler.postDelayed(this, this.delayMillis);
                    // The state stays C while waiting; the end listener later turns C back into
                    // None.
                    layout.v(RefreshState.C);
                    return;
                }
            }
            if (autoFinish) {
                layout.a(true);
                return;
            }
        } else {
            // The returned value becomes the post delay below, and Integer.MAX_VALUE skips the
            // whole second pass.
            int duration = layout.I0.i(layout, true);
            if (duration < Integer.MAX_VALUE) {
                boolean followFooter = autoFinish && layout.M && layout.e < 0 && layout.J0.a();
                int spinner = layout.e;
                // With followFooter, e = -120 and z0 = 100 give -120 - (-100) = -20, while e = -80
                // gives 0. Without followFooter, currentVy is all of e.
                final int currentVy = spinner - (followFooter ? Math.max(spinner, -layout.z0) : 0);
                // Synthetic MotionEvents (0 down, 2 move, 1 up) are fed to the layout's static m,
                // n and o handlers to settle an open gesture before animating.
                if (layout.t || layout.t0) {
                    long time = System.currentTimeMillis();
                    if (layout.t) {
                        float y = layout.o_3 = layout.q;
                        layout.g = layout.e - currentVy;
                        layout.t = false;
                        int offset = layout.L ? currentVy : 0;
                        float x = layout.p;
                        float offsetY = offset;
                        // The down event sits 2*d below the move event. Both are shifted by
                        // currentVy only when L is set.
                        SmartRefreshLayout.m(layout,
                                MotionEvent.obtain(time, time, 0, x, y + offsetY + layout.d * 2, 0));
                        SmartRefreshLayout.n(layout,
                                MotionEvent.obtain(time, time, 2, layout.p, layout.q + offsetY, 0));
                    }
                    if (layout.t0) {
                        // After the up event, s0 and g return to 0 and t0 is cleared, so the
                        // replay runs once.
                        layout.s0 = 0;
                        SmartRefreshLayout.o(layout,
                                MotionEvent.obtain(time, time, 1, layout.p, layout.q, 0));
                        layout.t0 = false;
                        layout.g = 0;
                    }
                }
                // The delay from I0 applies only when e is negative; otherwise the runnable is
                // posted at once.
                handler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        SmartRefreshLayout target = RefreshFinisher.this.layout;
                        NestedScrollLinker scrollBoundaryDecider;
                        // A linker is requested from J0 only when T is set and currentVy is
                        // negative. It is stepped once with a 0-to-0 animator.
                        if (target.T && currentVy < 0) {
                            scrollBoundaryDecider = target.J0.e(target.e);
                        } else {
                            scrollBoundaryDecider = null;
                        }
                        if (scrollBoundaryDecider != null) {
                            scrollBoundaryDecider.onAnimationUpdate(ValueAnimator.ofInt(0, 0));
                        }
                        // Clears V0, calls a(true) when autoFinish is set, and turns state C back
                        // into None. It runs at animation end, or directly when no animator is
                        // made.
                        AnimatorListenerAdapter endListener = new AnimatorListenerAdapter() {
                            @Override
                            public final void onAnimationEnd(Animator animation) {
                                SmartRefreshLayout finished = RefreshFinisher.this.layout;
                                finished.V0 = false;
                                if (RefreshFinisher.this.autoFinish) {
                                    finished.a(true);
                                }
                                SmartRefreshLayout current = RefreshFinisher.this.layout;
                                if (current.N0 == RefreshState.C) {
                                    current.v(RefreshState.None);
                                }
                            }
                        };
                        SmartRefreshLayout.h kernel = target.M0;
                        int targetSpinner = target.e;
                        Animator valueAnimator;
                        // A positive e animates to 0. A negative e with no linker animates to 0
                        // unless autoFinish and M hold; then it animates to -z0 only when e is
                        // below it, and otherwise just sets None. A zero e, or a present linker,
                        // cancels Z0 and snaps to 0. For example, with z0 = 100, e = -150 animates
                        // to -100 and e = -50 sets None.
                        if (targetSpinner > 0) {
                            valueAnimator = kernel.a(0);
                        } else if (scrollBoundaryDecider == null && targetSpinner != 0) {
                            if (!RefreshFinisher.this.autoFinish || !target.M) {
                                valueAnimator = kernel.a(0);
                            } else {
                                int i = -target.z0;
                                if (targetSpinner < i) {
                                    valueAnimator = kernel.a(i);
                                } else {
                                    target.v(RefreshState.None);
                                    valueAnimator = null;
                                }
                            }
                        } else {
                            ValueAnimator animator = target.Z0;
                            if (animator != null) {
                                animator.cancel();
                                target.Z0 = null;
                            }
                            target.M0.b(0, false);
                            target.M0.d(RefreshState.None);
                            valueAnimator = null;
                        }
                        if (valueAnimator != null) {
                            valueAnimator.addListener(endListener);
                            return;
                        }
                        // Passed null because no animator exists; the listener does not read its
                        // argument.
                        endListener.onAnimationEnd(null);
                    }
                }, layout.e < 0 ? duration : 0L);
            }
        }
    }

    public RefreshFinisher(SmartRefreshLayout smartRefreshLayout, int delayMillis, boolean autoFinish) {
        this.layout = smartRefreshLayout;
        this.delayMillis = delayMillis;
        this.autoFinish = autoFinish;
        // Starting at 0 makes the first run take the first pass.
        retryCount = 0;
    }
}
