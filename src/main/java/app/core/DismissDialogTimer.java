/*
 * Counts down and, when the time runs out, dismisses the activity's dialog unless the activity is
 * finishing or no dialog is set.
 */
package app.core;

import android.app.Dialog;
import android.os.CountDownTimer;

import com.yuntongxun.plugin.conference.threeTee.view.activity.AVDConfActivity;

public final class DismissDialogTimer extends CountDownTimer {

    final AVDConfActivity activity;

    public DismissDialogTimer(AVDConfActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }


    /**
     * Ticks are ignored and only expiry matters, so the countdown interval has no visible effect.
     */
    @Override
    public final void onTick(long millisUntilFinished) {
    }


    @Override
    public final void onFinish() {
        // The finishing check avoids dismissing a dialog while its activity is being torn down.
        // The dialog is fetched again after the null check.
        if (!activity.isFinishing() && AVDConfActivity.getDialog(activity) != null) {

            Dialog dialog = AVDConfActivity.getDialog(activity);
            dialog.dismiss();
        }

    }

}
