/*
 * In-process broadcasts of the app, over AndroidX LocalBroadcastManager: one instance per
 * application, receivers registered with a filter, intents delivered only inside the app.
 * register/send/unregister and registerReceiver/sendBroadcast/unregisterReceiver are the same
 * operations under the two names callers use.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class BroadcastManager {
    private static BroadcastManager instance;
    private final LocalBroadcastManager manager;

    private BroadcastManager(Context context) {
        this.manager = LocalBroadcastManager.getInstance(context.getApplicationContext());
    }

    public static synchronized BroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new BroadcastManager(context);
        }
        return instance;
    }

    public void register(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        register(receiver, filter);
    }

    public void unregister(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        unregister(receiver);
    }

    /** True when some receiver took the intent. */
    public boolean send(Intent intent) {
        return manager.sendBroadcast(intent);
    }

    public boolean sendBroadcast(Intent intent) {
        return send(intent);
    }
}
