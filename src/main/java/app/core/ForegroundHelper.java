/*
 * Notifications that a service shows while it runs in the foreground, kept by a key (e.g. the
 * conversation they belong to): the key maps to the Integer notification id. The notification
 * manager is taken from the service when first needed.
 */
package app.core;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;

import java.util.HashMap;

public final class ForegroundHelper {
    public final Object service;
    public Object notificationManager;
    public final HashMap<String, Integer> notifications = new HashMap<>();

    public ForegroundHelper(Service service) {
        this.service = service;
    }

    /**
     * Remembers the id under the key, replacing an earlier one.
     */
    public void put(String key, int notifyId) {
        synchronized (notifications) {
            notifications.put(key, notifyId);
        }
    }

    /**
     * Cancels and forgets the notification of the key; false when none is kept.
     */
    public boolean cancel(String key) {
        Integer id;
        synchronized (notifications) {
            id = notifications.remove(key);
        }
        if (id == null) {
            return false;
        }
        if (notificationManager == null) {
            notificationManager = ((Service) service).getSystemService(Context.NOTIFICATION_SERVICE);
        }
        ((NotificationManager) notificationManager).cancel(id);
        return true;
    }
}
