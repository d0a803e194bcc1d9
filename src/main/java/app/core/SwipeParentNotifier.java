/*
 * Lets the screen below follow a swipe-back: the resumed activities that can follow are kept in
 * order, and while the top one is dragged, the one below it is told how far (onScrollParent) and
 * how the drag ended (notifySettle).
 */
package app.core;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SwipeParentNotifier {

    public interface ParentScrollListener {
        /** percent: how much of the screen above is still covering (1 = all, 0 = gone). */
        void onScrollParent(float percent);

        void notifySettle(boolean back, int duration);
    }

    private static final List<WeakReference<ParentScrollListener>> LISTENERS = new ArrayList<>();

    private SwipeParentNotifier() {
    }

    public static synchronized void onActivityResumed(ParentScrollListener listener) {
        remove(listener);
        LISTENERS.add(new WeakReference<>(listener));
    }

    public static synchronized void onActivityPaused(ParentScrollListener listener) {
        // stays in the list: a paused screen is the one below the next
    }

    public static synchronized void remove(ParentScrollListener listener) {
        Iterator<WeakReference<ParentScrollListener>> it = LISTENERS.iterator();
        while (it.hasNext()) {
            ParentScrollListener l = it.next().get();
            if (l == null || l == listener) {
                it.remove();
            }
        }
    }

    /** The listener below the top one, or null. */
    private static synchronized ParentScrollListener below() {
        int n = LISTENERS.size();
        return n >= 2 ? LISTENERS.get(n - 2).get() : null;
    }

    public static void notifyScroll(float percent) {
        ParentScrollListener l = below();
        if (l != null) {
            l.onScrollParent(percent);
        }
    }

    public static void notifySettle(boolean back, int duration) {
        ParentScrollListener l = below();
        if (l != null) {
            l.notifySettle(back, duration);
        }
    }
}
