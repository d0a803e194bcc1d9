/*
 * Stand-in of a timer task inside Tencent's location SDK (shrunk package c.t.m.g; the SDK is not
 * served), under the name the app's copy EncryptedByteTransformer uses: runs the key updater once
 * and then ends its Timer, whose thread exists only for this fetch.
 */
package app.rtk;

import java.util.Timer;
import java.util.TimerTask;

public final class e0 extends TimerTask {
    public final f0 updater;
    public final Timer timer;

    public e0(f0 updater, Timer timer) {
        this.updater = updater;
        this.timer = timer;
    }

    @Override
    public void run() {
        try {
            updater.update();
        } finally {
            timer.cancel();
        }
    }
}
