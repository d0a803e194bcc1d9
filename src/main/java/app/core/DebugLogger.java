/*
 * Debug logging of the start-up and component code, going to Logger6; isLoggerReady tells whether
 * the log file is being written.
 */
package app.core;

public final class DebugLogger {

    private DebugLogger() {
    }

    public static boolean isLoggerReady() {
        return Logger6.isFileLogging();
    }

    public static void logDebug(String tag, String msg) {
        Logger6.logDebugTagged(tag, msg);
    }

    public static void log(String tag, String msg) {
        Logger6.logDebugTagged(tag, msg);
    }

    public static void e(String tag, String msg) {
        Logger6.logErrorTagged(tag, msg);
    }
}
