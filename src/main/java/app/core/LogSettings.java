/*
 * Log level of the remote-control plugins; callers read it before writing a log line.
 */
package app.core;

public final class LogSettings {
    public static int level = android.util.Log.INFO;

    private LogSettings() {
    }
}
