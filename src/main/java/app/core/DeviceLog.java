/*
 * Log of the push service and its plugins, written to the Android log under the tag "DeviceLog".
 * log(int, String) takes a level: 0 debug, 1 info, 2 warning, 3 and above error; throwables are
 * logged with their stack trace.
 */
package app.core;

import android.util.Log;

public final class DeviceLog {
    public static final String TAG = "DeviceLog";

    private DeviceLog() {
    }

    public static void log(int level, String message) {
        int priority;
        if (level <= 0) {
            priority = Log.DEBUG;
        } else if (level == 1) {
            priority = Log.INFO;
        } else if (level == 2) {
            priority = Log.WARN;
        } else {
            priority = Log.ERROR;
        }
        Log.println(priority, TAG, String.valueOf(message));
    }

    public static void log(String message) {
        log(1, message);
    }

    public static void info(String message) {
        log(1, message);
    }

    public static void warn(String message) {
        log(2, message);
    }

    public static void error(String message) {
        log(3, message);
    }

    public static void e(String message) {
        log(3, message);
    }

    public static void d(Throwable throwable) {
        Log.d(TAG, "", throwable);
    }

    public static void logError(Throwable throwable) {
        Log.e(TAG, "", throwable);
    }

    public static void logThrowable(Throwable throwable) {
        Log.e(TAG, "", throwable);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "", throwable);
    }

    public static void logError(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
