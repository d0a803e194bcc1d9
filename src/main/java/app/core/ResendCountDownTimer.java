/*
 * Drives the SMS code button on the registration screen. The button is disabled and shows a
 * seconds count on each tick, then on finish it is re-enabled with a label that depends on whether
 * a code was already requested.
 */
package app.core;

import android.os.CountDownTimer;

import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.account.RegisterActivity;

public final class ResendCountDownTimer extends CountDownTimer {

    final RegisterActivity activity;

    public ResendCountDownTimer(RegisterActivity registerActivity) {
        // The extra 50 ms makes the first tick show 60 rather than 59, since 60050 / 1000 = 60 in
        // integer division.
        super(60050L, 1000L);
        this.activity = registerActivity;
    }

    @Override
    public final void onFinish() {
        RegisterActivity.resetCounting(this.activity);
        // Shows the "reacquire" label if a code was already requested, otherwise the first-time
        // "get code" label.
        RegisterActivity.getGetSmsBtn(this.activity).setText(RegisterActivity.hasGetSms(this.activity) ? R.string.login_reacquire : R.string.str_get_code);
        RegisterActivity.getGetSmsBtn(this.activity).setEnabled(true);
    }

    @Override
    public final void onTick(long c) {
        Object[] objArr = new Object[1];
        // Integer division floors the value, so 59999 ms remaining is shown as 59.
        objArr[0] = (int) (c / 1000);
        RegisterActivity.getGetSmsBtn(this.activity).setEnabled(false);
        RegisterActivity.getGetSmsBtn(this.activity).setText(this.activity.getString(R.string.str_resend_count, objArr));
    }
}
