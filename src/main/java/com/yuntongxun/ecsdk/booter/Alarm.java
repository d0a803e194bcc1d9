/*
 * Timers of the engine (keep-alive heartbeats, red-packet token refresh): each has an id, an
 * interval and a callback that says whether it runs again. They run on a thread of their own;
 * startAlarm replaces a timer of the same id and stopAlarm ends them all (cycle keep-alive mode,
 * logout).
 */
package com.yuntongxun.ecsdk.booter;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.yuntongxun.ecsdk.core.debug.ECLogger;

import java.util.HashMap;
import java.util.Map;

public class Alarm {

    private static final String TAG = ECLogger.getLogger(Alarm.class);

    /** Called when a timer fires; true runs it again after its interval. */
    public interface OnAlarmCallback {
        boolean onAlarm(long triggerId);
    }

    private static final Map<Long, Runnable> sAlarms = new HashMap<>();
    private static Handler sHandler;

    private static synchronized Handler handler() {
        if (sHandler == null) {
            HandlerThread thread = new HandlerThread("ECAlarm");
            thread.start();
            sHandler = new Handler(thread.getLooper());
        }
        return sHandler;
    }

    /** Runs callback every intervalMillis until it answers false or the timer is stopped. */
    public static synchronized void startAlarm(Context context, final long id, final long intervalMillis,
                                               final OnAlarmCallback callback) {
        stopAlarm(id);
        if (callback == null || intervalMillis <= 0) {
            return;
        }
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                boolean again;
                try {
                    again = callback.onAlarm(id);
                } catch (RuntimeException e) {
                    ECLogger.e(TAG, "alarm " + id + " failed: " + e.getMessage());
                    again = false;
                }
                synchronized (Alarm.class) {
                    if (again && sAlarms.get(id) == this) {
                        handler().postDelayed(this, intervalMillis);
                    } else if (sAlarms.get(id) == this) {
                        sAlarms.remove(id);
                    }
                }
            }
        };
        sAlarms.put(id, tick);
        handler().postDelayed(tick, intervalMillis);
        ECLogger.d(TAG, "start alarm %d every %d ms", id, intervalMillis);
    }

    public static synchronized void stopAlarm(long id) {
        Runnable tick = sAlarms.remove(id);
        if (tick != null) {
            handler().removeCallbacks(tick);
        }
    }

    /** Stops every timer. */
    public static synchronized void stopAlarm(Context context) {
        for (Runnable tick : sAlarms.values()) {
            handler().removeCallbacks(tick);
        }
        sAlarms.clear();
        ECLogger.d(TAG, "stop all alarms");
    }
}
