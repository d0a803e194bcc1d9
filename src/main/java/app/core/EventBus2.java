/*
 * Process-wide event bus built on java.util.Observable: post hands a ValueProvider to every
 * observer registered on notifier.
 */
package app.core;

import java.util.Observable;

public final class EventBus2 {
    public static volatile EventBus2 instance;
    public final EventNotifier notifier = new EventNotifier();

    public static final class EventNotifier extends Observable {
        @Override
        public final void notifyObservers(Object obj) {
            // Observable delivers only when its changed flag is set, so the flag is set before
            // every notify; without it no observer would receive a post.
            setChanged();
            super.notifyObservers(obj);
        }
    }

    public static EventBus2 getInstance() {
        // Double-checked locking on the volatile field makes concurrent first callers share one
        // instance.
        if (instance == null) {
            synchronized (EventBus2.class) {
                if (instance == null) {
                    instance = new EventBus2();
                }
            }
        }
        return instance;
    }

    public EventBus2() {
    }

    public final void post(ValueProvider valueProvider) {
        this.notifier.notifyObservers(valueProvider);
    }
}
