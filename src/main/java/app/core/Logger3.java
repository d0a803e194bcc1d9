/*
 * Gates Android logging by a static minimum level. A message is written when its priority is at
 * least that level, or when Log.isLoggable enables the tag at that priority.
 */
package app.core;

import android.util.Log;

public final class Logger3 {
    /**
     * Priorities follow android.util.Log, where 3 is DEBUG, 4 INFO, 5 WARN and 6 ERROR, so the
     * default lets every call here through.
     */
    public static int level = 3;

    public static void debug(String tag, String msg) {
        if (isLoggable(3, tag)) {
            Log.d(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (isLoggable(6, tag)) {
            Log.e(tag, msg);
        }
    }

    public static void errorWithThrowable(String tag, String msg, Throwable th) {
        if (isLoggable(6, tag)) {
            Log.e(tag, msg, th);
        }
    }

    public static void info(String tag, String msg) {
        if (isLoggable(4, tag)) {
            Log.i(tag, msg);
        }
    }

    public static boolean isLoggable(int level2, String tag) {
        int i = level;
        // For example, with level set to 5 a debug call (3) is dropped unless the tag is enabled
        // for debug.
        return i <= level2 || Log.isLoggable(tag, level2);
    }

    public static void warn(String tag, String msg) {
        if (isLoggable(5, tag)) {
            Log.w(tag, msg);
        }
    }

    /**
     * Debug line under the tag "Logger3".
     */
    public static void logDebug(String msg) {
        debug("Logger3", msg);
    }

    /**
     * Debug line under the given tag.
     */
    public static void logDebugTagged(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logInfoTagged(String tag, String msg) {
        info(tag, msg);
    }

    /**
     * Verbose lines are written at debug priority under the given tag.
     */
    public static void logVerboseTagged(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        warn(tag, msg);
    }

    public static final Logger3 INSTANCE = new Logger3();

    public static void logVerbose(String msg) {
        debug("Logger3", msg);
    }

    public static void logInfo(String tag, String msg) {
        info(tag, msg);
    }

    public static void log(String msg) {
        debug("Logger3", msg);
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }
}
