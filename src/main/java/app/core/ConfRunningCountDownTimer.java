/*
 * Count-down timer whose ticks do nothing and whose finish dismisses the conference-running
 * activity's dialog, giving that dialog a lifetime fixed by the constructor's duration.
 */
package app.core;

import android.os.CountDownTimer;

import com.yuntongxun.plugin.conference.view.activity.ConfRunningActivity;

// 倒计时
public final class ConfRunningCountDownTimer extends CountDownTimer {
     final ConfRunningActivity activity;

    public ConfRunningCountDownTimer(ConfRunningActivity confRunningActivity, long i, long j) {
        super(i, j);
        this.activity = confRunningActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // Skips when the activity is closing or has no dialog, so a late finish neither touches a
        // dying window nor dereferences null.
        if (activity.isFinishing() || ConfRunningActivity.getDialog(this.activity) == null) {
            return;
        }
        ConfRunningActivity.getDialog(this.activity).dismiss();
    }
}
