/*
 * Counts down the given number of milliseconds with one tick per second, logging the remaining
 * whole seconds on each tick. When time runs out it reports result code 200 to the callback.
 */
package app.core;

import android.os.CountDownTimer;

public final class ConfCountDownTimer2 extends CountDownTimer {
    final ActionResultCallback callBack;
    final ConfControlBarHost outer;

    public ConfCountDownTimer2(ConfControlBarHost host, long j, ControlBarActionCallback callback) {
        super(j, 1000L);
        this.outer = host;
        this.callBack = callback;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        this.callBack.onActionResult(200);
        Logger2.log("类  AVDConfControlBar 方法:onFinish -- 倒计时结束");
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        Logger2.log("类  AVDConfControlBar 方法:onTick  " + (j / 1000));
    }
}
