/*
 * Broadcasts start, stop and destroy to a set of PresenterLifecycle observers and remembers the
 * latest state. An observer added later gets that state replayed at once, so every observer ends
 * up in step however late it joins.
 */
package app.core;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleDispatcher implements ObserverHost {

    /**
     * Backed by a WeakHashMap, so an observer that nothing else references is dropped without any
     * remove call; adding the same observer twice keeps one entry.
     */
    public final Set<PresenterLifecycle> observers = Collections.newSetFromMap(new WeakHashMap<>());

    public boolean destroyed;

    public boolean started;

    /**
     * Replays state by priority: destroyed outranks started, and an observer added before any
     * start receives onStop.
     */
    @Override
    public final void onResult(PresenterLifecycle observer) {
        this.observers.add(observer);
        if (this.destroyed) {
            observer.onDestroy();
        } else if (this.started) {
            observer.onStart();
        } else {
            observer.onStop();
        }
    }

    public final void start() {
        this.started = true;
        for (Object obj : CollectionUtils.copyOf(this.observers)) {
            ((PresenterLifecycle) obj).onStart();
        }
    }

    public final void stop() {
        this.started = false;
        for (Object obj : CollectionUtils.copyOf(this.observers)) {
            ((PresenterLifecycle) obj).onStop();
        }
    }

    public final void destroy() {
        // destroyed is never cleared, so observers added after this point only ever receive
        // onDestroy, even if start is called again.
        this.destroyed = true;
        for (Object obj : CollectionUtils.copyOf(this.observers)) {
            ((PresenterLifecycle) obj).onDestroy();
        }
    }
}
