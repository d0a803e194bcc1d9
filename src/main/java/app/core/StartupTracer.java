/*
 * Marks the steps of building a screen in the log with the time since the first mark, to see
 * where the start spends its time.
 */
package app.core;

import android.os.SystemClock;
import android.util.Log;

public class StartupTracer {

    private static final String TAG = "RongXin.StartupTracer";
    private static long sFirst;

    private StartupTracer() {
    }

    public static synchronized void trace(String step) {
        long now = SystemClock.elapsedRealtime();
        if (sFirst == 0) {
            sFirst = now;
        }
        Log.v(TAG, step + " +" + (now - sFirst) + " ms");
    }
}
