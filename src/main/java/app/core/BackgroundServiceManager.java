/*
 * The background work that runs while the user is signed in to the main screen: the contact-sync
 * receiver (ACTION_CONTACT_SYNC, an in-process broadcast, asks for the missing contacts to be
 * fetched) is registered, and one
 * contact sync runs at start; the watch service (JobCastielService) schedules its keep-alive job,
 * which starts the SDK's service again while the user stays signed in. stop (full exit)
 * unregisters the receiver.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.yuntongxun.rongxin.lite.service.SyncContactsReceiver;
import com.yuntongxun.rongxin.lite.service.SyncContactsService;
import com.yuntongxun.plugin.watch.core.JobCastielService;

public final class BackgroundServiceManager {
    public static final String ACTION_CONTACT_SYNC = "com.yuntongxun.rongxin.ACTION_CONTACT_SYNC";
    private static final String TAG = "RongXin.BackgroundServiceManager";
    private static final BackgroundServiceManager INSTANCE = new BackgroundServiceManager();

    private SyncContactsReceiver mSyncReceiver;

    private BackgroundServiceManager() {
    }

    public static BackgroundServiceManager getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        Context context = AppContextHolder.getContext();
        if (context == null || mSyncReceiver != null) {
            return;
        }
        mSyncReceiver = new SyncContactsReceiver();
        IntentFilter filter = new IntentFilter(ACTION_CONTACT_SYNC);
        // The app asks for a sync with in-process broadcasts (AppContextHolder.sendLocalActionByName).
        BroadcastManager.getInstance(context).register(mSyncReceiver, filter);
        Logger6.logVerboseTagged(TAG, "background work started");
        SyncContactsService.startSync(context);
        context.startService(new Intent(context, JobCastielService.class));
    }

    public synchronized void stop() {
        Context context = AppContextHolder.getContext();
        if (context != null && mSyncReceiver != null) {
            BroadcastManager.getInstance(context).unregister(mSyncReceiver);
        }
        mSyncReceiver = null;
        Logger6.logVerboseTagged(TAG, "background work stopped");
    }
}
