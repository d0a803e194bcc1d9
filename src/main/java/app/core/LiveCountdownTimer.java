/*
 * Shows a three-second countdown in the live activity's countdown view; each tick makes the view
 * visible with the seconds left, and finishing hides it.
 */
package app.core;

import android.os.CountDownTimer;
import android.view.View;

import com.yuntongxun.plugin.live2.ui.activity.live.LiveActivity;

public final class LiveCountdownTimer extends CountDownTimer {
    final LiveActivity activity;

    public LiveCountdownTimer(final LiveActivity activity) {
        // Ticks once a second over 3000 ms.
        super(3000L, 1000L); // 3 second timer.
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        LiveActivity.getCountDownTv(activity).setVisibility(View.GONE);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        LiveActivity.getCountDownTv(activity).setVisibility(View.VISIBLE);
        // Rounds rather than truncates because ticks arrive slightly late: 2995 ms shows 3, not 2.
        final int number = Math.round(millisUntilFinished / 1000f);
        LiveActivity.getCountDownTv(activity).setText(String.valueOf(number));
    }
}
