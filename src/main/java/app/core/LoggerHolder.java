/*
 * Gives the process one shared AppLogger, a DefaultAppLogger created on class load.
 */
package app.core;

public final class LoggerHolder {
    private static AppLogger logger = new DefaultAppLogger();

    public static AppLogger getLogger() {
        return logger;
    }
}
