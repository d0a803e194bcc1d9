/*
 * Binder interface of the live-stream service of the SDK core: play and stop a stream, push a
 * stream with its options and beauty settings, and the stream state. Events reach the
 * ILiveStreamServiceCallBack set with setCallback. LiveStreamServiceStub implements it.
 * Stub.asInterface hands back the local object.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ILiveStreamService extends IInterface {

    long createLiveStream() throws RemoteException;

    int playLiveStream(long pobj, String url) throws RemoteException;

    int pushLiveStream(long pobj, String url) throws RemoteException;

    int stopLiveStream(long pobj) throws RemoteException;

    int releaseLiveStream(long pobj) throws RemoteException;

    int setLiveStreamConfig(long pobj, int streamWidth, int streamHeight, boolean mirror, int dropRate, int streamBps) throws RemoteException;

    int setLiveStream(long pobj, String uri) throws RemoteException;

    int setLiveVideoFrameDegree(long pobj, int degree) throws RemoteException;

    int switchLiveStreamCamera(long pobj, int camree) throws RemoteException;

    void setCallback(ILiveStreamServiceCallBack iPublishCallback) throws RemoteException;

    void unRegisterCallBack(ILiveStreamServiceCallBack iPublishCallback) throws RemoteException;

    /** Receiving side of the interface; within one process asInterface hands back the local object. */
    abstract class Stub extends Binder implements ILiveStreamService {
        static final String DESCRIPTOR = "com.yuntongxun.ecsdk.core.service.ILiveStreamService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ILiveStreamService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof ILiveStreamService ? (ILiveStreamService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
