/*
 * Keeps a weakly held set of Glide LifecycleListener instances and fans start, stop and destroy calls out to all of
 * them, recording each state as it goes. Entries drop out once nothing else references them;
 * explicit removal goes through onMessageSent.
 */
package app.core;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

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
        // Iterates over the list returned by Util.getSnapshot, not over the set itself.
        Iterator iterator = Util.getSnapshot(this.observers).iterator();
        while(iterator.hasNext()) {
            ((LifecycleListener) iterator.next()).onDestroy();
        }
    }

    @Override
    public void onMessageReceived(LifecycleListener observer) {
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
    public final void onMessageSent(LifecycleListener observer) {
        this.observers.remove(observer);
    }

    public final void start() {
        this.started = true;
        Iterator iterator = Util.getSnapshot(this.observers).iterator();
        while(iterator.hasNext()) {
            ((LifecycleListener) iterator.next()).onStart();
        }
    }

    public final void stop() {
        this.started = false;
        Iterator iterator = Util.getSnapshot(this.observers).iterator();
        while(iterator.hasNext()) {
            ((LifecycleListener) iterator.next()).onStop();
        }
    }
}
