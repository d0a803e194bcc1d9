/*
 * Counts down a conference time limit in one-second ticks, logging each tick and reporting result
 * code 200 to the callback when time runs out.
 */
package app.core;

import android.os.CountDownTimer;

public final class ConferenceCountDownTimer2 extends CountDownTimer {
    public void onTick(long millisUntilFinished) {
        // Logs whole seconds left, e.g. 4500 ms gives 4.
        Logger6.logVerboseTagged("Youhui.ConferenceRunningFragment", "onTick  " + millisUntilFinished / 1000L);
    }

    public void onFinish() {
        this.callBack.onActionResult(200);
        Logger6.logVerboseTagged("Youhui.ConferenceRunningFragment", "onFinish -- 倒计时结束");
    }

    public ConferenceCountDownTimer2(ConferenceRunningFragment fragment, long countdownTime, ActionResultCallback callBack) {
        super(countdownTime, 1000L);
        this.fragment = fragment;
        this.callBack = callBack;
    }

    final ConferenceRunningFragment fragment;
    final ActionResultCallback callBack;
}
