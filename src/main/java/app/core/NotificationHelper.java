/*
 * Cancels a posted notification by id through the system NotificationManager and logs the manager
 * it got; it does nothing when there is no application context or the service lookup returns null.
 */
package app.core;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationHelper {
    private static String TAG;

    static {
        Logger6 logger = Logger6.INSTANCE;
        TAG = NotificationHelper.class.getSimpleName();
    }

    public static void cancelNotification(int notfId) {
        Context context = AppContextHolder.getContext();
        if (context != null) {
            NotificationManager mgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Logger6.logVerboseTagged(TAG, "[cancelNotification] mgr is " + mgr);
            if (mgr != null) {
                mgr.cancel(notfId);
            }
        }
    }
}
