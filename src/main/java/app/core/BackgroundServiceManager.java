/*
 * The background work that runs while the user is signed in to the main screen: the contact-sync
 * receiver (ACTION_CONTACT_SYNC asks for the missing contacts to be fetched) is registered, and one
 * contact sync runs at start. stop (full exit) unregisters the receiver.
 */
package app.core;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.yuntongxun.rongxin.lite.service.SyncContactsReceiver;
import com.yuntongxun.rongxin.lite.service.SyncContactsService;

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
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(mSyncReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(mSyncReceiver, filter);
        }
        Logger6.logVerboseTagged(TAG, "background work started");
        SyncContactsService.startSync(context);
    }

    public synchronized void stop() {
        Context context = AppContextHolder.getContext();
        if (context != null && mSyncReceiver != null) {
            try {
                context.unregisterReceiver(mSyncReceiver);
            } catch (IllegalArgumentException ignored) {
                // Already unregistered.
            }
        }
        mSyncReceiver = null;
        Logger6.logVerboseTagged(TAG, "background work stopped");
    }
}
