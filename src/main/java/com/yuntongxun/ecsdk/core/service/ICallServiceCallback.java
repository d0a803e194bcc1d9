/*
 * Binder interface through which the call engine side asks the SDK process for the camera:
 * allocate it, start and stop capture, screen capture, preview rotation and release. Stub is the receiving side; within one process asInterface hands back the local object.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.yuntongxun.ecsdk.core.voip.AndroidVideoCaptureDevice;
import java.util.List;

public interface ICallServiceCallback extends IInterface {

    boolean allocateCamera(int id, long nativeId, String deviceUniqueName, List<AndroidVideoCaptureDevice> devInfo) throws RemoteException;
    int startCapture(int width, int height, int fps) throws RemoteException;
    int stopCapture() throws RemoteException;
    void release() throws RemoteException;
    void setPreviewRotation(int rotation) throws RemoteException;
    void beginScreenCapture() throws RemoteException;

    /** Receiving side of the interface; subclasses implement the calls. */
    abstract class Stub extends Binder implements ICallServiceCallback {
        static final String DESCRIPTOR = "com.yuntongxun.ecsdk.core.service.ICallServiceCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICallServiceCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof ICallServiceCallback ? (ICallServiceCallback) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
