/*
 * Closes every screen of the app before it starts again at the launcher (after a password change
 * the user has to log in anew): each of the app's tasks is finished and removed.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;

public final class ActivityCleaner {

    private ActivityCleaner() {
    }

    public static void clear() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return;
        }
        for (ActivityManager.AppTask task : am.getAppTasks()) {
            task.finishAndRemoveTask();
        }
    }
}
