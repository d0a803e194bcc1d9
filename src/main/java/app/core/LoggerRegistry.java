/*
 * Tracks the requests of a RequestManager: a weak-keyed set of all requests and a list of those
 * held back while paused (debug is the paused flag RequestManager sets). (SLF4J's
 * SubstituteLoggerFactory branch, argument 1, a library copy nothing here builds, is left out.)
 */
package app.core;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.WeakHashMap;

public final class LoggerRegistry {
    public boolean debug;
    public final AbstractCollection queue;
    public final Object registry;

    /**
     * The argument only chose between R8-merged roles; every instance is a request tracker.
     */
    public LoggerRegistry(int i) {
        this.registry = Collections.newSetFromMap(new WeakHashMap());
        this.queue = new ArrayList();
    }
}
