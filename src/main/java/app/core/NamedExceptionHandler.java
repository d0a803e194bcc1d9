/*
 * Uncaught-exception handler that reports the thread's throwable to a ProgressCallback under a
 * fixed name.
 */
package app.core;

public final class NamedExceptionHandler implements Thread.UncaughtExceptionHandler {
    final ProgressCallback callback;
    final String name;
    public NamedExceptionHandler(ProgressCallback callback, String str) {
        this.callback = callback;
        this.name = str;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {

        ProgressCallback callback = this.callback;
        // The exception is neither rethrown nor passed to another handler, so with a null callback
        // it is dropped.
        if (callback != null) {

            callback.onError(this.name,throwable);
        }

    }
}
