/*
 * Process-wide store that counts repeated messages for one key at a time and saves a sync status
 * string in the mipush_extra preferences. The singleton is built lazily under a class lock and
 * keeps the application context when one is available.
 */
package app.core;

import android.content.Context;

public final class PushStatusStore {
    public static PushStatusStore instance;
    public Context context;
    public HostPort state;


    public static PushStatusStore getInstance(Context context) {
        if (instance == null) {
            synchronized (PushStatusStore.class) {
                if (instance == null) {
                    PushStatusStore store = new PushStatusStore();
                    store.state = new HostPort(1);
                    // The application context is used so the store does not hold on to a
                    // short-lived context.
                    store.context = context.getApplicationContext();
                    if (store.context == null) {
                        store.context = context;
                    }
                    instance = store;
                }
            }
        }

        return instance;
    }


    public final void recordMessage(String key) {
        synchronized (this) {
            if (this.state == null
                    || (this.state.host == null ? key != null : !this.state.host.equals(key))) {
                this.state = new HostPort(1);
            }

            // The counter restarts when the key changes; clearMessage with the matching key
            // drops the state, and the next record starts a fresh HostPort(1).
            ++this.state.port;
            this.state.host = key;
        }
    }


    public final int getMessageCount(String key) {
        synchronized (this) {
            // Returns 0 for any key other than the most recently recorded one.
            return this.state != null && this.state.host.equals(key) ? this.state.port : 0;
        }
    }

    public final void clearMessage(String key) {
        synchronized (this) {
            if (this.state != null && this.state.host.equals(key)) {
                this.state = null;
            }

        }
    }

    public final boolean containsMessage(String key) {
        synchronized (this) {
            return this.state != null && this.state.host.equals(key);
        }
    }

    public final synchronized void saveSyncStatus(String status) {
        // commit writes synchronously; getSyncStatus returns an empty string when nothing has been
        // saved.
        this.context.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE).edit().putString("enable_disable_sync_status", status).commit();
    }


    public final synchronized String getSyncStatus() {
        return this.context.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE).getString("enable_disable_sync_status", "");
    }
}
