/*
 * Looks up the system NotificationManager from a Context and offers static pass-throughs for its
 * enabled state and importance.
 */
package app.core;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;

public final class NotificationHelper2 {

    static {
        new HashSet<>();
    }

    public final NotificationManager manager;

    public NotificationHelper2(Context context) {
        // The string "notification" is the value of Context.NOTIFICATION_SERVICE, which is why the
        // cast holds.
        this.manager = (NotificationManager) context.getSystemService("notification");
    }

    public static final class NotificationApi {

        public static boolean isEnabled(NotificationManager manager) {
            return manager.areNotificationsEnabled();
        }

        public static int getImportance(NotificationManager manager) {
            return manager.getImportance();
        }

    }

}
