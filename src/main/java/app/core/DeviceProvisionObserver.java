/*
 * Watches the device-provisioned setting and acts once the device reports it is provisioned. Each
 * change reads the value, through a small cache, and stores it on the watcher. When the value is
 * non-zero, the observer unregisters itself. If the context is ready, it then sends any pending
 * intent once.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

public final class DeviceProvisionObserver extends ContentObserver {
    public final ProvisioningWatcher helper;

    public DeviceProvisionObserver(ProvisioningWatcher helper, Handler handler) {
        super(handler);
        this.helper = helper;
    }

    @Override
    public final void onChange(boolean selfChange) {
        ProvisioningWatcher watcher = this.helper;
        Context context = watcher.context;
        // Query using SettingsCache to get "device_provisioned" status directly.
        SettingsCache settingsCache = SettingsCache.get(context);
        int deviceProvisioned = 0;
        // A cached 0 is treated as not known yet, so the setting is read again on every change
        // until it becomes non-zero. After that, the cached value is reused.
        if (settingsCache.provisioned == 0) {
            deviceProvisioned = Settings.Global.getInt(settingsCache.context.getContentResolver(), "device_provisioned", 0);
            settingsCache.provisioned = deviceProvisioned;
        } else {
            deviceProvisioned = settingsCache.provisioned;
        }

        // The watcher always gets the latest value, including 0, before any unregistering happens.
        watcher.provisionedFlag = Integer.valueOf(deviceProvisioned);

        // If provisioned, we're done observing
        if (deviceProvisioned != 0) {
            context.getContentResolver().unregisterContentObserver(this);
            // If the context is not ready, the observer is still removed and the pending intent
            // stays stored on the watcher.
            if (ContextChecks.isReady(context)) {
                Intent intent = watcher.pendingIntent;
                if (intent != null) {
                    watcher.dispatchIntent(intent);
                    // Cleared after sending, so the same intent is never sent twice from here.
                    watcher.pendingIntent = null;
                }
            }
        }
    }
}
