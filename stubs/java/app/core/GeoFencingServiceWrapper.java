/*
 * Stand-in of Xiaomi's MiPush SDK (push vendor, distributed as a download, not served), under the
 * name the app's copy has: binds the device's geofencing service (package com.xiaomi.metoknlp,
 * present on Xiaomi phones only). service stays null until the service is connected, and always on
 * other devices; once connected, calls go over the binder with the service's interface name.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

public final class GeoFencingServiceWrapper {
    private static final String TAG = "GeoFencingServiceWrapper";
    static final String PACKAGE = "com.xiaomi.metoknlp";
    static final String DESCRIPTOR = "com.xiaomi.metoknlp.GeoFencingService";

    public volatile GeoFencingService service;
    private final Context context;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = new BinderProxy(binder);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    public GeoFencingServiceWrapper(Context context) {
        this.context = context;
    }

    public void bindService(Context context) {
        Intent intent = new Intent(DESCRIPTOR);
        intent.setPackage(PACKAGE);
        try {
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                Log.d(TAG, "no geofencing service on this device");
            }
        } catch (SecurityException e) {
            Log.d(TAG, "geofencing service refused: " + e);
        }
    }

    static final class BinderProxy implements GeoFencingService {
        private final IBinder binder;

        BinderProxy(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public void registerFenceListener(double latitude, double longitude, float radius, String fenceId, String coordinateProvider) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeDouble(latitude);
                data.writeDouble(longitude);
                data.writeFloat(radius);
                data.writeString(fenceId);
                data.writeString(coordinateProvider);
                binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
