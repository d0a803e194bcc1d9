/*
 * Countdown timer whose only job is to close the activity's pop-up dialog when the time runs out;
 * ticks do nothing.
 */
package app.core;

import android.app.Dialog;
import android.os.CountDownTimer;

import com.yuntongxun.plugin.conference.threeTee.view.refactor.MemberInMeetingActivity;

public final class DialogDismissTimer extends CountDownTimer {
    final MemberInMeetingActivity activity;

    public DialogDismissTimer(MemberInMeetingActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override  // android.os.CountDownTimer
    public final void onFinish() {
        // Skipped when the activity is finishing or has no dialog, so dismiss is never called on
        // null.
        if(!this.activity.isFinishing() && MemberInMeetingActivity.getPopWindow(this.activity) != null) {
            Dialog dialog = MemberInMeetingActivity.getPopWindow(this.activity);
            Preconditions.checkNotNull(dialog);
            dialog.dismiss();
        }
    }

    @Override  // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
    }
}
