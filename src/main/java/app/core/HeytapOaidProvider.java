/*
 * Reads an OAID from the com.heytap.openid service through the shared OpenIdHelper. The first call
 * on each instance checks that the package is installed and stores the result in the static
 * OpenIdState flags. After that, it returns null when the package is missing. Otherwise it binds
 * IdentifyService if not connected, waits, and asks the helper for the id. It returns an empty
 * string on any failure.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.RemoteException;

public final class HeytapOaidProvider implements UrlProvider {
    /**
     * This flag is per instance while OpenIdState is static, so a new instance repeats the check
     * and overwrites the shared flags.
     */
    public boolean loaded;

    @Override
    public String getOaid(Context applicationContext) {
        if (applicationContext == null) {
            return null;
        }

        if (!loaded) {
            OpenIdHelper openIdHelper = OpenIdHelper.OpenIdHolder.INSTANCE;
            Context context = applicationContext.getApplicationContext();
            openIdHelper.getClass();
            boolean exists = false;
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo("com.heytap.openid", 0);
                // Any version code of 1 or more counts as supported. NameNotFoundException leaves
                // exists false.
                exists = info != null && info.getLongVersionCode() >= 1;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            OpenIdState.supported = exists;
            OpenIdState.initialized = true;
            loaded = true;
        }

        if (!OpenIdState.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        if (!OpenIdState.supported) {
            return null;
        }
        if (!OpenIdState.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        }

        OpenIdHelper helper = OpenIdHelper.OpenIdHolder.INSTANCE;
        Context context = applicationContext.getApplicationContext();
        String oaid = "";

        synchronized (helper) {
            // This is checked after the package probe, so a first call on the main thread still
            // sets the flags before throwing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException("Cannot run on MainThread");
            }
            if (helper.openIdService == null) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
                intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
                // Wait up to 3 seconds for the service to connect
                if (context.bindService(intent, helper.serviceConnection, Context.BIND_AUTO_CREATE)) {
                    synchronized (helper.lock) {
                        try {
                            // This returns after 3000 ms unless helper.lock is notified sooner. An
                            // interrupt is logged and treated like a timeout.
                            helper.lock.wait(3000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // A service that is still null means the bind failed or the wait ran out; either
                // way the caller gets an empty string, not null.
                if (helper.openIdService == null) {
                    oaid = "";
                } else {
                    try {
                        oaid = helper.getOpenId(context);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        oaid = "";
                    }
                }
            } else {
                try {
                    oaid = helper.getOpenId(context);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    oaid = "";
                }
            }
        }

        return oaid;
    }
}
