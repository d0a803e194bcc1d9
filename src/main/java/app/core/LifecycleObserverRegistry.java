/*
 * Keeps a weakly held set of ab2 instances and fans start, stop and destroy calls out to all of
 * them, recording each state as it goes. Entries drop out once nothing else references them;
 * explicit removal goes through onMessageSent.
 */
package app.core;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

import app.core.ab2;

public class LifecycleObserverRegistry implements MessageListener2 {
    public boolean started;
    public final Set observers;
    public boolean destroyed;

    public LifecycleObserverRegistry() {
        super();
        this.observers = Collections.newSetFromMap(new WeakHashMap());
    }

    public final void destroy() {
        this.destroyed = true;
        // Iterates over the list returned by CollectionUtil.toList, not over the set itself.
        Iterator iterator = CollectionUtil.toList(this.observers).iterator();
        while(iterator.hasNext()) {
            ((ab2) iterator.next()).onDestroy();
        }
    }

    @Override
    public void onMessageReceived(ab2 observer) {
        // A newly added entry is brought up to date at once. Destroyed wins over started, and a
        // registry that was never started or is stopped sends onStop.
        this.observers.add(observer);
        if(this.destroyed) {
            observer.onDestroy();
        }
        else if(this.started) {
            observer.onStart();
        }
        else {
            observer.onStop();
        }
    }

    @Override
    public final void onMessageSent(ab2 observer) {
        this.observers.remove(observer);
    }

    public final void start() {
        this.started = true;
        Iterator iterator = CollectionUtil.toList(this.observers).iterator();
        while(iterator.hasNext()) {
            ((ab2) iterator.next()).onStart();
        }
    }

    public final void stop() {
        this.started = false;
        Iterator iterator = CollectionUtil.toList(this.observers).iterator();
        while(iterator.hasNext()) {
            ((ab2) iterator.next()).onStop();
        }
    }
}
