/*
 * Log helpers that finish a message and log it through Logger6: they append a value to a
 * StringBuilder prefix (or join a label, a value and a tag) and write the line at debug level,
 * errors at error level. broadcastIntent sends an in-app broadcast of a bare action.
 */
package app.core;

import android.content.Intent;

public final class LogHelper {
    public static final LogHelper INSTANCE = new LogHelper();

    private LogHelper() {
    }

    public static void d(String tag, String message) {
        Logger6.logDebugTagged(tag, message);
    }

    public static void i(String tag, String message) {
        Logger6.logInfoTagged(tag, message);
    }

    public static void w(String tag, String message) {
        Logger6.logWarn(tag, message);
    }

    public static void e(String tag, String message) {
        Logger6.logErrorTagged(tag, message);
    }

    public static void print(String message) {
        Logger6.logDebug(message);
    }

    /** Logs prefix + value under tag. */
    public static void appendAndLog(StringBuilder prefix, String value, String tag) {
        Logger6.logDebugTagged(tag, prefix.append(value).toString());
    }

    public static void appendAndLog(StringBuilder prefix, String tag, boolean value) {
        Logger6.logDebugTagged(tag, prefix.append(value).toString());
    }

    public static void appendAndLog(int value, String tag, StringBuilder prefix) {
        Logger6.logDebugTagged(tag, prefix.append(value).toString());
    }

    public static void appendAndLog(float value, String tag, StringBuilder prefix) {
        Logger6.logDebugTagged(tag, prefix.append(value).toString());
    }

    public static void appendCodeAndLog(int code, String tag, StringBuilder prefix) {
        Logger6.logDebugTagged(tag, prefix.append(code).toString());
    }

    public static void logAppended(StringBuilder prefix, String tag, boolean value) {
        Logger6.logDebugTagged(tag, prefix.append(value).toString());
    }

    public static void logBoolean(StringBuilder prefix, String tag, boolean value) {
        Logger6.logDebugTagged(tag, prefix.append(value).toString());
    }

    /** prefix + value + end, as a string: used to finish toString texts. */
    public static String appendChar(StringBuilder prefix, String value, char end) {
        return prefix.append(value).append(end).toString();
    }

    public static void logInt(int value, String label, String tag) {
        Logger6.logDebugTagged(tag, label + value);
    }

    public static void logIntMessage(int value, String label, String tag) {
        Logger6.logDebugTagged(tag, label + value);
    }

    public static void logCount(int value, String label, String tag) {
        Logger6.logDebugTagged(tag, label + value);
    }

    public static void logPosition(int value, String label, String tag) {
        Logger6.logDebugTagged(tag, label + value);
    }

    public static void logValue(int value, String label, String tag) {
        Logger6.logDebugTagged(tag, label + value);
    }

    public static void logWithCode(int code, String label, String tag) {
        Logger6.logDebugTagged(tag, label + code);
    }

    public static void logFlag(String label, String tag, boolean flag) {
        Logger6.logDebugTagged(tag, label + flag);
    }

    public static void logWithValue(String label, String value, String tag) {
        Logger6.logDebugTagged(tag, label + value);
    }

    public static void logJoined(String label, String value, String tag) {
        Logger6.logDebugTagged(tag, label + value);
    }

    public static void logError(String tag, String message, Throwable error) {
        Logger6.logException(tag, error, message);
    }

    public static void logExceptionMessage(String tag, StringBuilder prefix, Throwable error) {
        Logger6.logErrorTagged(tag, prefix.append(error == null ? null : error.getMessage()).toString());
    }

    /** Sends an in-app broadcast of the action alone. */
    public static void broadcastIntent(String action) {
        AppContextHolder.sendLocalBroadcast(new Intent(action));
    }

    /** An error line: label + code. */
    public static void errorWithCode(int code, String label, String tag) {
        Logger6.logErrorTagged(tag, label + code);
    }
}
