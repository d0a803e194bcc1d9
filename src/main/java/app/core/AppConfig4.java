/*
 * Log switches and log helpers of the location and RTK code. The switches are those of a release
 * build: nothing verbose, no debug output; errors are logged. The helpers write through Logger6
 * under the caller's tag.
 */
package app.core;

public final class AppConfig4 {
    public static volatile boolean debugBuild = false;
    public static volatile boolean verbose = false;
    public static volatile boolean debugEnabled = false;
    public static volatile boolean logEnabled = false;
    public static volatile boolean errorLogEnabled = true;

    private AppConfig4() {
    }

    public static boolean isDebug() {
        return debugBuild;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static void log(String tag, String msg) {
        Logger6.logVerboseTagged(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Logger6.logDebugTagged(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        Logger6.logDebugTagged(tag, msg);
    }

    public static void error(String tag, String msg) {
        Logger6.logErrorTagged(tag, msg);
    }

    public static void logError(String tag, String msg, Throwable error) {
        Logger.logError(tag, msg, error);
    }
}
