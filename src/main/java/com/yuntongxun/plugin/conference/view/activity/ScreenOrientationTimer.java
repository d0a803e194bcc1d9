/*
 * One-shot 500 ms timer whose single tick interval equals its length. It does nothing per tick
 * and, when it finishes, runs a ScreenOrientationTask on ExecutorHolder's executor.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.os.CountDownTimer;

import app.core.ExecutorHolder;

public final class ScreenOrientationTimer extends CountDownTimer {
    final ConfRunningActivity activity;

    public ScreenOrientationTimer(ConfRunningActivity runningActivity) {
        super(500L, 500L);
        activity = runningActivity;
    }

    @Override
    public final void onFinish() {
        ExecutorHolder.CACHED_POOL.execute(new ScreenOrientationTask(this));
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
