/*
 * Static logging helper that writes every message at error level under one fixed tag.
 */
package app.core;

import android.util.Log;

public class AppLog {

    public static final boolean IS_DEBUG = true;
    public static final String TAG = "=RongXin=>";

    public static void log(String log) {
        Log.e(TAG,log);
    }

    public static final AppLog INSTANCE = new AppLog();

    /** An error line with the exception's text. */
    public static void logError(String tag, Throwable error, String message) {
        Log.e(tag, message + ": " + error, error);
    }
}
