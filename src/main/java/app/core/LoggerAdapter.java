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
        Logger6.logVerboseTagged(PushInitializer.getTag(), str);
    }

    @Override
    public final void log(String str, Throwable th) {
        Logger.logError(PushInitializer.getTag(), str, th);
    }
}
