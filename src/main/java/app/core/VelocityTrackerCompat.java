/*
 * Forwards axis velocity queries straight to the platform VelocityTracker methods. It also keeps a
 * synchronized weak map from each tracker to its TrackerState, so an entry goes away once its
 * tracker is no longer reachable.
 */
package app.core;

import android.view.VelocityTracker;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class VelocityTrackerCompat {

    /**
     * Weak keys keep this map from holding trackers alive; the synchronized wrapper serializes its
     * calls.
     */
    public static final Map<VelocityTracker, TrackerState> velocityTrackers
            = Collections.synchronizedMap(new WeakHashMap<VelocityTracker, TrackerState>());

    public static final class VelocityTrackerApi {

        public static float getAxisVelocityCompat(VelocityTracker velocityTracker, int i) {
            return velocityTracker.getAxisVelocity(i);
        }

        public static float getAxisVelocityForPointer(VelocityTracker velocityTracker, int i, int i2) {
            return velocityTracker.getAxisVelocity(i, i2);
        }

        public static boolean isAxisSupportedCompat(VelocityTracker velocityTracker, int i) {
            return velocityTracker.isAxisSupported(i);
        }
    }
}
