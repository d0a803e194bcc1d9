/*
 * Short logging calls of some screens (d, i, w, e, v by tag, and the longer logXxx forms), all
 * going to Logger6. isLoggerReady tells whether the log file is being written.
 */
package app.core;

public final class Logger {

    private Logger() {
    }

    public static boolean isLoggerReady() {
        return Logger6.isFileLogging();
    }

    public static void d(String tag, String msg) {
        Logger6.logDebugTagged(tag, msg);
    }

    public static void i(String tag, String msg) {
        Logger6.logInfoTagged(tag, msg);
    }

    public static void w(String tag, String msg) {
        Logger6.logWarn(tag, msg);
    }

    public static void e(String tag, String msg) {
        Logger6.logErrorTagged(tag, msg);
    }

    public static void v(String tag, String msg) {
        Logger6.logVerboseTagged(tag, msg);
    }

    public static void log(String tag, String msg) {
        Logger6.logDebugTagged(tag, msg);
    }

    public static void logVerbose(String msg) {
        Logger6.logVerbose(msg);
    }

    public static void logVerboseTagged(String tag, String msg) {
        Logger6.logVerboseTagged(tag, msg);
    }

    public static void logDebugTagged(String tag, String msg) {
        Logger6.logDebugTagged(tag, msg);
    }

    public static void logInfoTagged(String tag, String msg) {
        Logger6.logInfoTagged(tag, msg);
    }

    public static void logError(String tag, String msg, Throwable error) {
        Logger6.logException(tag, error, msg);
    }
}
