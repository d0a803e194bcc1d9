/*
 * Fetches an open ID from a bound service over Binder. serviceConnection stores the service when
 * it connects and wakes any thread waiting on lock. getOpenId then lazily caches the caller's
 * package name and the SHA-1 hex of its first signing certificate, and sends both with the tag
 * "OUID" in one transaction. The helper is shared through OpenIdHolder.INSTANCE, so the cached
 * fields and openIdService last for the process.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class OpenIdHelper {

    public OpenIdService openIdService = null;
    public String packageName = null;
    public String signatureHash = null;
    /**
     * Monitor notified from onServiceConnected; code that binds can wait on it until the service
     * arrives.
     */
    public final Object lock = new Object();

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            OpenIdHelper helper = OpenIdHelper.this;
            int flag = OpenIdService.Stub.flag;
            OpenIdService boundService = null;
            if (service != null) {
                // A same-process binder hands back its own implementation; otherwise the remote
                // binder is wrapped in a Proxy that marshals the calls.
                IInterface localInterface = service.queryLocalInterface("com.heytap.openid.IOpenID");
                if (localInterface != null && localInterface instanceof OpenIdService) {
                    boundService = (OpenIdService) localInterface;
                } else {
                    OpenIdService.Stub.Proxy proxy = new OpenIdService.Stub.Proxy();
                    proxy.remote = service;
                    boundService = proxy;
                }
            }
            helper.openIdService = boundService;
            synchronized (OpenIdHelper.this.lock) {
                OpenIdHelper.this.lock.notify();
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            // Cleared on disconnect, so getOpenId has no service to call until the next
            // connection.
            OpenIdHelper.this.openIdService = null;
        }
    };

    public final String getOpenId(Context context) throws RemoteException {
        if (TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
        }
        if (TextUtils.isEmpty(signatureHash)) {
            String packageName = this.packageName;
            String hash = null;
            Signature[] signatures = null;
            try {
                // 64 is PackageManager.GET_SIGNATURES; without that flag the signatures field is
                // not filled.
                signatures = context.getPackageManager().getPackageInfo(packageName, 64).signatures;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (signatures != null && signatures.length > 0) {
                byte[] signatureBytes = signatures[0].toByteArray();
                try {
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                    if (messageDigest != null) {
                        byte[] digest = messageDigest.digest(signatureBytes);
                        StringBuilder sb = new StringBuilder();
                        for (byte b : digest) {
                            // two hex digits per byte
                            sb.append(Integer.toHexString((b & 255) | 256).substring(1, 3));
                        }
                        hash = sb.toString();
                    }
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
            // If no signature or SHA1 digest is found this stays null, and the isEmpty check above
            // tries again on the next call.
            signatureHash = hash;
        }
        OpenIdService service = this.openIdService;
        String currentPackage = this.packageName;
        String sigHash = this.signatureHash;
        // The cast expects openIdService to be the non-null Proxy built in onServiceConnected.
        OpenIdService.Stub.Proxy proxy = (OpenIdService.Stub.Proxy) service;
        String result = "";
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String openId;
        try {
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString(currentPackage);
            data.writeString(sigHash);
            data.writeString("OUID");
            proxy.remote.transact(1, data, reply, 0);
            // Rethrows any exception the service wrote into the reply before the string is read.
            reply.readException();
            openId = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
        // A null or empty reply falls back to the empty string.
        if (!TextUtils.isEmpty(openId)) {
            result = openId;
        }
        return result;
    }

    public static final class OpenIdHolder {
        /**
         * Created on first access to OpenIdHolder, through class initialization.
         */
        public static final OpenIdHelper INSTANCE = new OpenIdHelper();
    }
}
