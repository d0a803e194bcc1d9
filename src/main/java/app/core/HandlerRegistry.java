/*
 * Holds one shared, thread-safe map of listeners and the completion-callback interface.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

public final class HandlerRegistry {
    public static final ConcurrentHashMap listeners = new ConcurrentHashMap();

    public interface Listener {
        void onComplete();
    }
}
