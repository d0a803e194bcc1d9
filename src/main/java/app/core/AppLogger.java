/*
 * Second name of the app's logger used by some screens: every call goes to Logger6 (logcat and
 * the planted log trees). format prefixes a line with the current thread's name.
 */
package app.core;

public final class AppLogger {
    public static final AppLogger INSTANCE = new AppLogger();

    private AppLogger() {
    }

    /** "[thread] message", so log lines of worker threads can be told apart. */
    public static String format(String message) {
        return "[" + Thread.currentThread().getName() + "] " + message;
    }

    public static void logDebug(String message) {
        Logger6.logDebug(message);
    }

    public static void logDebugTagged(String tag, String message) {
        Logger6.logDebugTagged(tag, message);
    }

    public static void logVerboseTagged(String tag, String message) {
        Logger6.logVerboseTagged(tag, message);
    }

    public static void logInfoFormatted(String tag, String format, Object... args) {
        Logger6.logInfoFormatted(tag, format, args);
    }

    public static void log(String tag, String message) {
        Logger6.logDebugTagged(tag, message);
    }

    public static void e(String tag, String message) {
        Logger6.logErrorTagged(tag, message);
    }
}
