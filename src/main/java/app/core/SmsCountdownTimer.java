/*
 * Countdown of the SMS-code resend button: posted on a handler, each run takes one second off
 * remainingMillis and shows the seconds left on the view, which stays unclickable, then posts
 * itself again a second later. When the time is up the view shows its label and is clickable
 * again. stop ends the pending runs; reset also puts the full 60 seconds back.
 */
package app.core;

import android.content.Context;
import android.widget.TextView;

public final class SmsCountdownTimer implements Runnable {
    public final Context context;
    public final TextView view;
    public final String label;
    /**
     * Starts at 60000; the pay dialog reads it in whole seconds, so 60 means not started yet.
     */
    public long remainingMillis = 60000L;

    public SmsCountdownTimer(Context context, TextView view, String label) {
        this.context = context;
        this.view = view;
        this.label = label;
    }

    @Override
    public void run() {
        remainingMillis -= 1000L;
        if (remainingMillis > 0) {
            view.setClickable(false);
            view.setText((remainingMillis / 1000L) + "s");
            view.postDelayed(this, 1000L);
        } else {
            remainingMillis = 0L;
            view.setText(label);
            view.setClickable(true);
        }
    }

    public void stop() {
        view.removeCallbacks(this);
    }

    public void reset() {
        stop();
        remainingMillis = 60000L;
    }
}
