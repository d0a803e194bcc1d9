/*
 * A Runnable that looks up the pending entry stored under its location string in the registry's
 * map and completes it with null; when nothing is pending it does nothing.
 */
package app.core;

public final class LocationCallbackTask implements Runnable {
    final CallbackRegistry this$0;
    final String val$location;

    public LocationCallbackTask(CallbackRegistry callbackRegistry, String str) {
        this.this$0 = callbackRegistry;
        this.val$location = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CallbackRegistry.PendingEntry pendingEntry = (CallbackRegistry.PendingEntry) CallbackRegistry.getPendingMap(this.this$0).get(this.val$location);
        if (pendingEntry != null) {
            pendingEntry.complete(null);
        }
    }
}
