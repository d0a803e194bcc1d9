/*
 * Link from a helper back to the object it works for: the image selector's adapters reach their
 * ImageSelectorActivity through it (selected count, folder choice, camera), and the mail client's
 * services keep themselves in one. target is that object. For a service, start keeps the CPU
 * awake for a blocking login.
 */
package app.core;

import android.content.Context;
import android.os.PowerManager;

public final class ImageSelectorHost {
    public final Object target;

    public ImageSelectorHost(Object target) {
        this.target = target;
    }

    /**
     * Takes a partial wake lock on the target service for at most one minute, so the device does
     * not sleep while the service waits for the sign-on reply. The lock times out on its own,
     * like CService's login lock; a target that is no Context takes none.
     */
    public void start() {
        if (!(target instanceof Context)) {
            return;
        }
        PowerManager pm = (PowerManager) ((Context) target).getSystemService(Context.POWER_SERVICE);
        if (pm == null) {
            return;
        }
        Logger5.debug("ImageSelectorHost", "acquire sso login lock");
        try {
            pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "sdkcore:sso").acquire(60000L);
        } catch (SecurityException e) {
            // Without the WAKE_LOCK permission the login still runs, only without the lock.
            Logger5.warn("ImageSelectorHost", "no wake lock: " + e);
        }
    }
}
