/*
 * Counts down the given number of milliseconds with one tick per second, logging the remaining
 * whole seconds on each tick. When time runs out it reports result code 200 to the callback.
 */
package app.core;

import android.os.CountDownTimer;

import com.yuntongxun.plugin.conference.view.ui.ConfControlBar;

public final class ConfCountDownTimer2 extends CountDownTimer {
    final ActionResultCallback callBack;
    final ConfControlBar outer;

    public ConfCountDownTimer2(ConfControlBar host, long j, ActionResultCallback callback) {
        super(j, 1000L);
        this.outer = host;
        this.callBack = callback;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        this.callBack.onActionResult(200);
        LogUtil.log("类  AVDConfControlBar 方法:onFinish -- 倒计时结束");
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        LogUtil.log("类  AVDConfControlBar 方法:onTick  " + (j / 1000));
    }
}
