/*
 * Stand-in of the skin library (not served): keeps the observers of skin changes and tells each
 * of them in turn.
 */
package skin.support.observe;

import java.util.ArrayList;
import java.util.List;

public class SkinObservable {
    private final List<SkinObserver> observers = new ArrayList<>();

    public synchronized void addObserver(SkinObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void deleteObserver(SkinObserver observer) {
        observers.remove(observer);
    }

    public void notifyUpdateSkin() {
        notifyUpdateSkin(null);
    }

    public void notifyUpdateSkin(Object arg) {
        List<SkinObserver> copy;
        synchronized (this) {
            copy = new ArrayList<>(observers);
        }
        for (int i = copy.size() - 1; i >= 0; i--) {
            copy.get(i).updateSkin(this, arg);
        }
    }
}
