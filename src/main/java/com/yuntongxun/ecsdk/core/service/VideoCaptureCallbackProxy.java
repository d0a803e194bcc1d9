/*
 * Forwards each capture command to the ICallServiceCallback set on the stub currently held in
 * VideoCaptureStub.INSTANCE, so VideoCaptureStub reaches its callback through one shared object.
 * The callback is looked up again on every call, so a later setCallback or a newer stub takes
 * effect at once. Return values and RemoteExceptions pass straight back to the caller.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

import com.yuntongxun.ecsdk.core.voip.AndroidVideoCaptureDevice;

import java.util.List;

class VideoCaptureCallbackProxy extends ICallServiceCallback.Stub {

    public VideoCaptureCallbackProxy() {

    }

    @Override
    public boolean allocateCamera(int id, long nativeId, String deviceUniqueName, List<AndroidVideoCaptureDevice> devInfo)
            throws RemoteException {
        // Read on each call rather than cached, so this always uses whatever callback INSTANCE
        // holds right now. Before any setCallback, that field is still null.
        ICallServiceCallback mICallServiceCallback = VideoCaptureStub.getCallServiceCallback(VideoCaptureStub.INSTANCE);
        return mICallServiceCallback.allocateCamera(id, nativeId, deviceUniqueName, devInfo);
    }

    @Override
    public int startCapture(int width, int height, int fps) throws RemoteException {
        ICallServiceCallback mICallServiceCallback = VideoCaptureStub.getCallServiceCallback(VideoCaptureStub.INSTANCE);
        return mICallServiceCallback.startCapture(width, height, fps);
    }

    @Override
    public int stopCapture() throws RemoteException {
        ICallServiceCallback mICallServiceCallback = VideoCaptureStub.getCallServiceCallback(VideoCaptureStub.INSTANCE);
        return mICallServiceCallback.stopCapture();
    }

    @Override
    public void release() throws RemoteException {
        ICallServiceCallback mICallServiceCallback = VideoCaptureStub.getCallServiceCallback(VideoCaptureStub.INSTANCE);
        mICallServiceCallback.release();
    }

    @Override
    public void setPreviewRotation(int rotation) throws RemoteException {
        ICallServiceCallback mICallServiceCallback = VideoCaptureStub.getCallServiceCallback(VideoCaptureStub.INSTANCE);
        mICallServiceCallback.setPreviewRotation(rotation);
    }

    @Override
    public void beginScreenCapture() throws RemoteException {
        ICallServiceCallback mICallServiceCallback = VideoCaptureStub.getCallServiceCallback(VideoCaptureStub.INSTANCE);
        mICallServiceCallback.beginScreenCapture();
    }
}
