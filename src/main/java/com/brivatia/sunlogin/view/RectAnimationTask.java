/*
 * Runnable that steps a ScrollAnimation's rect from startRect toward endRect. Each frame is copied
 * into the owner view's displayRect, and the task reposts itself every 10 ms until ten steps are
 * done.
 */
package com.brivatia.sunlogin.view;

import android.graphics.Rect;

import java.util.Objects;

import app.core.LogSettings;

public final class RectAnimationTask implements Runnable {
    public final RemoteDesktopView.ScrollAnimation state;

    public RectAnimationTask(RemoteDesktopView.ScrollAnimation state) {
        this.state = state;
    }

    @Override
    public final void run() {
        Rect ret = new Rect();
        // The increment comes first, so the first run uses step 1, startRect itself is never
        // shown, and step 10 lands exactly on endRect.
        int run = ++state.step;
        // Interpolate between the start and end rect in ten steps
        int variate = 10;

        // For example, left going from 0 to 100 at step 3 gives 0 + 300/10 = 30; integer division
        // truncates any remainder.
        ret.left = state.startRect.left + ((state.endRect.left - state.startRect.left) * run) / variate;
        ret.top = state.startRect.top + ((state.endRect.top - state.startRect.top) * run) / variate;
        ret.right = state.startRect.right + ((state.endRect.right - state.startRect.right) * run) / variate;
        ret.bottom = state.startRect.bottom + ((state.endRect.bottom - state.startRect.bottom) * run) / variate;

        if (state.target != null) {
            RectTarget dummy = state.target;
            Objects.toString(ret);
            int level = LogSettings.level;
            RemoteDesktopView dummyviews = dummy.owner;
            dummyviews.displayRect.set(ret);
            dummyviews.invalidate();
        }
        if (state.step < 10) {
            state.view.postDelayed(this, 10L);
        }
    }
}
