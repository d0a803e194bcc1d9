/*
 * Countdown that ticks once per second and logs the whole seconds left. When time runs out it
 * passes result code 200 to the callback, then logs that the countdown ended.
 */
package app.core;

import android.os.CountDownTimer;
import android.util.Log;

public final class CallbackCountDownTimer extends CountDownTimer {
  final ActionResultCallback callback;

  public CallbackCountDownTimer(long millisInFuture, ActionResultCallback actionResultCallback) {
    super(millisInFuture, 1000L);
    this.callback = actionResultCallback;
  }

  @Override
  public final void onFinish() {
    this.callback.onActionResult(200);
    Log.d(
        ConferenceUtils.getTag(), "onFinish -- 倒计时结束");
  }

  @Override
  public final void onTick(long millisUntilFinished) {
    Log.d(ConferenceUtils.getTag(), "onTick  " + millisUntilFinished / 1000);
  }
}
