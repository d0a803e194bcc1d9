/*
 * Hands out named loggers, one per name, all feeding one shared queue.
 */
package app.core;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public final class LoggerRegistry implements ChannelLookup {
    public boolean debug;
    public final AbstractCollection queue;
    public final Object registry;

    /**
     * An argument of 1 selects a HashMap of loggers and a LinkedBlockingQueue with debug off. Any
     * other value uses a weak-keyed set and an ArrayList instead.
     */
    public LoggerRegistry(int i) {
        if (i != 1) {
            this.registry = Collections.newSetFromMap(new WeakHashMap());
            this.queue = new ArrayList();
            return;
        }
        this.debug = false;
        this.registry = new HashMap();
        this.queue = new LinkedBlockingQueue();
    }

    @Override
    public synchronized Logger2 lookup(String str) {
        DelegatingLogger delegatingLogger;
        delegatingLogger = (DelegatingLogger) ((HashMap) this.registry).get(str);
        // The first lookup of a name creates its logger with the current debug value; later
        // lookups return that same instance.
        if (delegatingLogger == null) {
            delegatingLogger = new DelegatingLogger(str, (LinkedBlockingQueue) this.queue, this.debug);
            ((HashMap) this.registry).put(str, delegatingLogger);
        }
        return delegatingLogger;
    }
}
