/*
 * Fetches an identifier from a system service by binding to the OPENIDS_SERVICE action in a fixed
 * package, then delivers it to a DeviceInfo. The ServiceConnection passes the binder across
 * threads through a one-slot queue. requestId blocks on take() until onServiceConnected puts the
 * binder, reads through OpenIdsServiceProxy, and then unbinds. isServiceAvailable reports whether
 * that package is installed and resolves the service intent.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public final class HwDeviceIdHelper {
    /**
     * With capacity 1, the queue holds at most one pending binder, and a second put blocks until
     * the first binder is taken.
     */
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    public final ServiceConnection connection = new ServiceConnection() {
        @Override // android.content.ServiceConnection
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                HwDeviceIdHelper.this.binderQueue.put(iBinder);
            } catch (Exception e) {
                CommonUtils.logError("HWDeviceIDHelper", "onServiceConnected", e);
            }
        }

        @Override // android.content.ServiceConnection
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };
    public final Context context;

    public HwDeviceIdHelper(Context context2) {
        this.context = context2;
    }

    /**
     * Must be called from a background thread. take() waits with no timeout, and connection
     * callbacks are delivered on the main thread.
     */
    public void requestId(DeviceInfo deviceInfo) {
        Context context2 = this.context;
        try {
            // The package lookup result is not used: a missing package is only logged, and binding
            // is still attempted.
            context2.getPackageManager().getPackageInfo("com.huawei.hwid", 0);
        } catch (Exception e) {
            CommonUtils.logError("HWDeviceIDHelper", "getID", e);
        }
        Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
        intent.setPackage("com.huawei.hwid");
        ServiceConnection serviceConnection = this.connection;
        // Flag 1 is Context.BIND_AUTO_CREATE. When bindService returns false, nothing is unbound
        // and deviceInfo is never called.
        if (context2.bindService(intent, serviceConnection, 1)) {
            try {
                try {
                    IBinder take = this.binderQueue.take();
                    OpenIdsServiceProxy proxy = new OpenIdsServiceProxy();
                    proxy.binder = take;
                    proxy.context = context2;
                    String oaid = proxy.getOaid();
                    // The results of these two reads are not used here; only the oaid and the
                    // availability check reach deviceInfo.
                    proxy.readTrackingLimit();
                    proxy.readOaidStatus();
                    deviceInfo.onIdReceived(oaid, isServiceAvailable());
                } catch (Exception e2) {
                    CommonUtils.logError("HWDeviceIDHelper", "getID", e2);
                }
            } finally {
                // Unbinding in finally releases the service even when reading through the proxy
                // throws.
                context2.unbindService(serviceConnection);
            }
        }
    }

    public boolean isServiceAvailable() {
        try {
            PackageManager packageManager = this.context.getPackageManager();
            packageManager.getPackageInfo("com.huawei.hwid", 0);
            Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
            intent.setPackage("com.huawei.hwid");
            // Returns true only when the package exists and at least one service matches the
            // intent. Any exception, including a missing package, yields false.
            if (!packageManager.queryIntentServices(intent, 0).isEmpty()) {
                return true;
            }
            return false;
        } catch (Exception unused) {
            return false;
        }
    }
}
