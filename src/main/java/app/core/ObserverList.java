/*
 * Keeps a list of observers that subclasses can reach, changed only inside a lock on the list
 * itself. Register and unregister take listener objects and cast them to the element type, ignore
 * null with a log, and keep each entry at most once.
 */
package app.core;

import java.util.ArrayList;

public abstract class ObserverList<T> {

    private static final String TAG = "yx0";
    /**
     * The list of observers.
     */
    protected final ArrayList<T> mObservers = new ArrayList();

    public final void registerObserver(AudioStateListener observer) {
        Logger6.logVerboseTagged(TAG, " registerObserver " + observer);
        if (observer == null) {
            Logger6.logDebugTagged(TAG, " registerObserver The observer is null. ");
            return;
        }
        synchronized (this.mObservers) {
            // contains compares by equals, so an observer equal to one already held is only
            // logged, never added twice.
            if (!this.mObservers.contains((T) observer)) {
                this.mObservers.add((T) observer);
            } else {
                Logger6.logDebugTagged(TAG, " registerObserver " + observer + " is already registered.");
            }
        }
    }

    public final void unregisterObserver(AudioStateListener observer) {
        Logger6.logVerboseTagged(TAG, " unregisterObserver " + observer);
        if (observer == null) {
            Logger6.logDebugTagged(TAG, " unregisterObserver The observer is null. ");
            return;
        }
        synchronized (this.mObservers) {
            // indexOf finds the first equal entry, and removing by index drops only that one; a
            // miss just logs.
            int index = this.mObservers.indexOf((T) observer);
            if (index != -1) {
                this.mObservers.remove(index);
            } else {
                Logger6.logDebugTagged(TAG, " unregisterObserver " + observer + " is already registered.");
            }
        }
    }
}
