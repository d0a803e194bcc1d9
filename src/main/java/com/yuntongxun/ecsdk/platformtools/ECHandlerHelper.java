/*
 * Posts work to the main (UI) thread, at once or after a delay, and removes posted work; also
 * runs work on one shared background thread. The SDK delivers every listener call through it.
 */
package com.yuntongxun.ecsdk.platformtools;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ECHandlerHelper {

    private static Handler sUiHandler;
    private static Handler sWorkHandler;

    private static synchronized Handler ui() {
        if (sUiHandler == null) {
            sUiHandler = new Handler(Looper.getMainLooper());
        }
        return sUiHandler;
    }

    private static synchronized Handler worker() {
        if (sWorkHandler == null) {
            HandlerThread thread = new HandlerThread("ECHandlerHelper-worker");
            thread.start();
            sWorkHandler = new Handler(thread.getLooper());
        }
        return sWorkHandler;
    }

    /** Runs r on the UI thread: posted to it, also when called from it, so it runs after the caller. */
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

    /** Looper of the shared background thread. */
    public Looper getLooper() {
        return worker().getLooper();
    }

    /** Runs r on the shared background thread. */
    public static boolean postRunnOnThead(Runnable r) {
        return r != null && worker().post(r);
    }
}
