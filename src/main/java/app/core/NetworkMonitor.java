/*
 * Tracks network connectivity for a presenter lifecycle and restarts pending requests when the
 * device goes from offline to online. onStart samples the current state and registers a
 * connectivity broadcast receiver, and onStop unregisters it. The receiver compares each new state
 * with the stored one and acts only on a change. The started flag keeps registration and
 * unregistration paired.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class NetworkMonitor implements PresenterLifecycle {

    public final Context context;
    public final TrackerHolder listener;

    /**
     * Last known state, set in onStart and on every broadcast. The receiver compares against it to
     * detect a change.
     */
    public boolean connected;
    public boolean started;

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            NetworkMonitor monitor = NetworkMonitor.this;
            boolean wasConnected = monitor.connected;
            NetworkInfo info =
                    ((ConnectivityManager) context.getSystemService("connectivity")).
                            getActiveNetworkInfo();
            boolean isConnected = false;
            if (info != null) {
                isConnected = false;
                if (info.isConnected()) {
                    isConnected = true;
                }
            }
            monitor.connected = isConnected;
            // Only a change counts, and only a change to connected does any work. Losing the
            // network leaves requests untouched.
            if (wasConnected != isConnected) {
                LoggerRegistry loggerRegistry;
                if (isConnected) {
                    loggerRegistry = listener.loggerRegistry;
                    Iterator<Request2> iterator = CollectionUtils.toArrayList((Set) loggerRegistry.registry).iterator();
                    while (iterator.hasNext()) {
                        // Each request that is neither complete nor cancelled is paused first. It
                        // is then begun again, or added to the registry's queue instead when the
                        // registry's debug flag is set.
                        Request2 request = (Request2) iterator.next();
                        if ((!(request.isComplete())) && (!(request.isCancelled()))) {
                            request.pause();
                            if (!loggerRegistry.debug) {
                                request.begin();
                            } else {
                                ((ArrayList) loggerRegistry.queue).add(request);
                            }
                        }
                    }
                }
            }
        }
    };

    public NetworkMonitor(Context context, TrackerHolder listener) {
        // The application context is stored, and onStart and onStop register and unregister the
        // receiver on it.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
        // A repeated onStart returns early, so the receiver is never registered twice. onStop
        // likewise does nothing unless started is set.
        if (this.started) {
            return;
        }
        Context appContext = this.context;
        NetworkInfo networkInfo =
                ((ConnectivityManager) appContext.getSystemService("connectivity")).
                        getActiveNetworkInfo();
        boolean defaultValue = false;
        boolean isConnected = defaultValue;
        if (networkInfo != null) {
            isConnected = defaultValue;
            if (networkInfo.isConnected()) {
                isConnected = true;
            }
        }
        this.connected = isConnected;
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        appContext.registerReceiver(this.receiver, filter);
        this.started = true;
    }

    @Override
    public final void onStop() {
        if (!this.started) {
            return;
        }
        this.context.unregisterReceiver(this.receiver);
        this.started = false;
    }
}
