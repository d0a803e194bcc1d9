/*
 * Binder interface through which the live stream engine side reports the network status of a
 * live stream to the SDK. Stub is the receiving side; within one process asInterface hands back the local object.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ILiveStreamServiceCallBack extends IInterface {

    void onLiveStreamNetworkStatus(long liveStreamID, int networkStatus) throws RemoteException;

    /** Receiving side of the interface; subclasses implement the calls. */
    abstract class Stub extends Binder implements ILiveStreamServiceCallBack {
        static final String DESCRIPTOR = "com.yuntongxun.ecsdk.core.service.ILiveStreamServiceCallBack";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ILiveStreamServiceCallBack asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof ILiveStreamServiceCallBack ? (ILiveStreamServiceCallBack) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
