/*
 * Counts down three seconds, ticking every second with no action, then removes the dim from the
 * conference fragment's window.
 */
package app.core;

import android.os.CountDownTimer;

public final class TimeoutCountDownTimer extends CountDownTimer {
    final ConferenceRunningFragment fragment;

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        this.fragment.showExitMeetingLayer(false);
    }

    public TimeoutCountDownTimer(ConferenceRunningFragment liveChannelFragment) {
        super(3000L, 1000L);
        this.fragment = liveChannelFragment;
    }
}
