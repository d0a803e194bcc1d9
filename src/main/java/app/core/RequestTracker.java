/*
 * Tracks load requests in a weakly keyed set and a strongly held pending list. removeRequest
 * clears a request only if it was in either collection. A null request counts as removed and
 * returns true.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class RequestTracker {
    public boolean paused;
    /**
     * Weak keys let a request drop out of this set once nothing else references it, which changes
     * the count toString reports.
     */
    public final Set<LoadRequest> requests = Collections.newSetFromMap(new WeakHashMap());
    public final ArrayList pendingRequests = new ArrayList();

    public final boolean removeRequest(LoadRequest request) {
        boolean z = true;
        if (request == null) {
            return true;
        }
        boolean remove = this.requests.remove(request);
        if (!this.pendingRequests.remove(request) && !remove) {
            z = false;
        }
        if (z) {
            request.clear();
        }
        return z;
    }

    @Override
    public final String toString() {
        return super.toString() + "{numRequests=" + this.requests.size() + ", isPaused=" + this.paused + "}";
    }
}
