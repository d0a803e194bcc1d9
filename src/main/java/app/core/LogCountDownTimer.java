/*
 * Countdown that removes the oldest conference log entry each time it expires. Ticks fire every
 * 1000 ms and only write a log line.
 */
package app.core;

import android.os.CountDownTimer;
import android.view.View;

public final class LogCountDownTimer extends CountDownTimer {

    final int param;

    final ConferenceRunningFragment confFragment;

    public LogCountDownTimer(ConferenceRunningFragment fragment, long millisInFuture, int time) {
        super(millisInFuture, 1000L);
        this.confFragment = fragment;
        this.param = time;
    }

    @Override
    public void onFinish() {
        // Each finish removes entry 0, cancels the fragment's timer and restarts it with param
        // only if entries remain. When the list becomes empty, the log view is hidden instead. For
        // example, with three entries, three finishes remove all three and then hide the view.
        if (ConferenceRunningFragment.getLogAdapter(this.confFragment).getData().size() > 0) {
            Logger6.logDebugTagged("Youhui.ConferenceRunningFragment", "logAdapter remove");
            ConferenceRunningFragment.getLogAdapter(this.confFragment).remove(0);
            ConferenceRunningFragment.getDownTimer(this.confFragment).cancel();
            if (ConferenceRunningFragment.getLogAdapter(this.confFragment).getData().size() > 0) {
                this.confFragment.startDownTimer(this.param);
            }
            if (ConferenceRunningFragment.getLogAdapter(this.confFragment).getData().size() == 0) {
                ConferenceRunningFragment.getLogView(this.confFragment).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onTick(long j) {
        Logger6.logDebugTagged("Youhui.ConferenceRunningFragment", "downTimer millisUntilFinished");
    }
}
