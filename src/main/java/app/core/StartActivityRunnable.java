/*
 * Starts an intent for a SchemeLauncher, using its activity first and falling back to the session
 * context when the activity is null. If starting throws, it logs the error, reports it, sets the
 * launcher's result to scheme_failed and notifies a waiter on the shared lock.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class StartActivityRunnable implements Runnable {
    public final SchemeLauncher holder;
    public final Intent intent;
    public final Object lock;

    public StartActivityRunnable(SchemeLauncher launcher, Intent intent, Object lock) {
        this.holder = launcher;
        this.intent = intent;
        this.lock = lock;
    }

    @Override
    public final void run() {
        Activity activity;
        Context context;
        try {
            activity = holder.activity;
            if (activity != null) {
                activity.startActivity(intent);
                return;
            }
            // This is logged before the fallback, so a missing activity is recorded even when the
            // context start succeeds.
            BizLogger.logEvent(holder.session, "biz", "ErrActNull2", "");
            context = holder.session.context;
            if (context != null) {
                context.startActivity(intent);
                return;
            }
        } catch (Throwable th) {
            BizLogger.logError(holder.session, "biz", "ErrActEx2", th);
            activity = holder.activity;
            ErrorReporter.report(holder.session, activity, "startActivityEx");
            // Only this failure path sets the result and calls notify; a successful start, or a
            // null activity and null context, leaves the lock untouched.
            synchronized (lock) {
                try {
                    holder.result = "scheme_failed";
                    lock.notify();
                } catch (Throwable th2) {
                    BizLogger.logError(holder.session, "biz", "BSAResultEx", th2);
                }
            }
        }
    }
}
