/*
 * Log lines of the conference screens and service, all under one "Conf." prefix so a meeting can
 * be followed in logcat. DEBUG says whether debug lines are written.
 */
package app.core;

import android.util.Log;

public final class ConfLogger {

    public static final boolean DEBUG = AppLog.IS_DEBUG;
    private static final String PREFIX = "Conf.";

    private ConfLogger() {
    }

    /** The text of a log line with its thread, as the conference logs print it. */
    public static String format(String msg) {
        return "[" + Thread.currentThread().getName() + "] " + msg;
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(PREFIX + tag, format(msg));
        }
    }

    public static void logDebug(String tag, String msg) {
        d(tag, msg);
    }

    public static void logDebugTagged(String tag, String msg) {
        d(tag, msg);
    }

    public static void logDebug(String msg) {
        d("Conference", msg);
    }

    public static void log(String tag, String msg) {
        Log.i(PREFIX + tag, format(msg));
    }

    public static void info(String tag, String msg) {
        log(tag, msg);
    }

    public static void logWarning(String tag, String msg) {
        Log.w(PREFIX + tag, format(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(PREFIX + tag, format(msg));
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }
}
