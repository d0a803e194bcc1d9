/*
 * Lazily creates one asynchronous Handler bound to the main looper and shares it, using
 * double-checked locking on the class over a volatile field.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler {
    public static volatile Handler mainHandler;

    public static Handler getMainHandler() {
        if (mainHandler != null) {
            return mainHandler;
        }
        synchronized (MainThreadHandler.class) {
            if (mainHandler == null) {
                mainHandler = Handler.createAsync(Looper.getMainLooper());
            }
        }
        return mainHandler;
    }
}
