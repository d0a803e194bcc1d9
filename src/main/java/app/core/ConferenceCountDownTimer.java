/*
 * Counts down the given time in one-second ticks for an AVDConfActivity. Each tick logs the whole
 * seconds left under the activity's tag, and when time runs out the timer reports 200 to the
 * callback and then logs the finish.
 */
package app.core;

import android.os.CountDownTimer;

import com.yuntongxun.plugin.conference.threeTee.view.activity.AVDConfActivity;

public final class ConferenceCountDownTimer extends CountDownTimer {

    final AVDConfActivity activity;
    final ActionResultCallback callBack;

    public ConferenceCountDownTimer(AVDConfActivity activity, ConfActionListener callback, long millisInFuture) {
        super(millisInFuture, 1000);
        this.activity = activity;
        this.callBack = callback;
    }

    @Override
    public final void onFinish() {
        callBack.onActionResult(200);
        Logger3.log(AVDConfActivity.getLogTag(activity), "onFinish -- 倒计时结束");
    }
    @Override
    public final void onTick(long millisUntilFinished) {
        final String tag = AVDConfActivity.getLogTag(activity);
        StringBuilder sb = new StringBuilder("onTick  ");
        // Integer division: 4500 ms left logs 4.
        long j = millisUntilFinished / 1000;
        sb.append(j);
        Logger3.log(tag, sb.toString());
    }
}
