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
}
