/*
 * Auto-close of the meeting-delay sheet that a running conference shows when its end nears: once
 * the countdown (15 s with 1 s ticks, as the conference screen starts it) runs out, the sheet is
 * closed if the user has not answered it.
 */
package app.core;

import android.os.CountDownTimer;

public final class DelaySheetCountDown extends CountDownTimer {

    final DelaySheetDialog sheet;

    public DelaySheetCountDown(DelaySheetDialog sheet, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.sheet = sheet;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The sheet shows no countdown; only the end matters.
    }

    @Override
    public void onFinish() {
        sheet.dismiss();
    }
}
