/*
 * Tagged log lines of the mail client (services, receivers, web view and API client): each method
 * takes a tag and a message and writes it to the Android log at the level its name says. log,
 * logInfo and i write at info level, trace and f at verbose level. Null messages are written as
 * the text null.
 */
package app.core;

import android.util.Log;

public final class Logger5 {

    private Logger5() {
    }

    private static void write(int priority, String tag, String msg) {
        Log.println(priority, tag == null ? "Logger5" : tag, String.valueOf(msg));
    }

    public static void verbose(String tag, String msg) {
        write(Log.VERBOSE, tag, msg);
    }

    public static void trace(String tag, String msg) {
        write(Log.VERBOSE, tag, msg);
    }

    public static void f(String tag, String msg) {
        write(Log.VERBOSE, tag, msg);
    }

    public static void debug(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void info(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void log(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void i(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void warn(String tag, String msg) {
        write(Log.WARN, tag, msg);
    }

    public static void error(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }
}
