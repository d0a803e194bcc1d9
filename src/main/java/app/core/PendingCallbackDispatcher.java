/*
 * Completes every callback waiting under one key. The list is taken out of
 * PendingRequests.CALLBACKS under its lock, then each callback receives the same result in list
 * order.
 */
package app.core;

import java.util.ArrayList;

public final class PendingCallbackDispatcher implements Callback2{

    public PendingCallbackDispatcher(String key) {
        this.key = key;
    }

    public final String key;

    @Override
    public void accept(Object result) {
        PendingRequests.Result data = (PendingRequests.Result) result;
        ArrayList list;
        synchronized (PendingRequests.LOCK) {
            list = PendingRequests.CALLBACKS.getOrDefault(this.key, null);
            if (list == null) {
               return;
            }

            // Removing the list before invoking means a second accept for the same key finds
            // nothing and returns. The callbacks then run after the lock is released.
            PendingRequests.CALLBACKS.remove(this.key);
        }

        for(int i = 0; i < list.size(); ++i) {
           ((Callback2)list.get(i)).accept(data);
        }
    }
}
