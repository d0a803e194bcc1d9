/*
 * Forwards plain and throwable log calls to Logger6, tagged with the value of
 * PushInitializer.getLogTag().
 */
package app.core;

public final class LoggerAdapter implements Logger4 {
    final PushInitializer pushInitializer;

    public LoggerAdapter(PushInitializer pushInitializer) {
        this.pushInitializer = pushInitializer;
    }

    @Override
    public final void log(String str) {
        Logger6.logMessage(PushInitializer.getLogTag(), str);
    }

    @Override
    public final void log(String str, Throwable th) {
        Logger6.logThrowable(PushInitializer.getLogTag(), str, th);
    }
}
