/*
 * Posts the whiteboard SDK's listener calls to the main (UI) thread, at once or after a delay.
 */
package com.yuntongxun.wbsssdk.core.tools;

import android.os.Handler;
import android.os.Looper;

public class ECHandlerHelper {

    private static Handler sUiHandler;

    private static synchronized Handler ui() {
        if (sUiHandler == null) {
            sUiHandler = new Handler(Looper.getMainLooper());
        }
        return sUiHandler;
    }

    public static boolean postRunnOnUI(Runnable r) {
        return r != null && ui().post(r);
    }

    public static boolean postDelayedRunnOnUI(Runnable r, long delayMillis) {
        return r != null && ui().postDelayed(r, delayMillis);
    }

    public static void removeCallbacksRunnOnUI(Runnable r) {
        if (r != null) {
            ui().removeCallbacks(r);
        }
    }
}
