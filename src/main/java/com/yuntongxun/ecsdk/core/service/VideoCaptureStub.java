/*
 * Serves as the ICallService binder object. Capture commands are routed through the shared
 * VideoCaptureCallbackProxy to the ICallServiceCallback last given to setCallback. Camera frames
 * and encoded screen data coming the other way are handed to the VideoCaptureAndroid or
 * ScreenCaptureAndroid set on this stub. The constructor publishes each new instance in INSTANCE,
 * so the newest stub's callback is the one used, and setCallback must run before any capture
 * command.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.voip.AndroidVideoCaptureDevice;
import com.yuntongxun.ecsdk.core.voip.ScreenCaptureAndroid;
import com.yuntongxun.ecsdk.core.voip.VideoCaptureAndroid;

import java.util.List;

public class VideoCaptureStub extends ICallService.Stub {
    private static final String TAG = ECLogger.getLogger(VideoCaptureStub.class);

    /**
     * Overwritten by every constructor call. VideoCaptureCallbackProxy reads the callback through
     * it, so only the latest stub's callback is used.
     */
    protected static VideoCaptureStub INSTANCE;

    /**
     * One proxy serves all stubs; its methods look up INSTANCE on each call rather than holding a
     * stub.
     */
    private static final ICallServiceCallback sCallbackProxy = new VideoCaptureCallbackProxy();

    private ICallServiceCallback mICallServiceCallback;
    private VideoCaptureAndroid mVideoCaptureAndroid;

    public VideoCaptureStub() {
        INSTANCE = this;
    }

    public static ICallServiceCallback getCallServiceCallback(VideoCaptureStub callServiceStub) {
        return callServiceStub.mICallServiceCallback;
    }

    @Override
    public void setCallback(ICallServiceCallback callback) {
        this.mICallServiceCallback = callback;
    }

    public void setVideoCaptureAndroid(VideoCaptureAndroid videoCaptureAndroid) {
        this.mVideoCaptureAndroid = videoCaptureAndroid;
    }

    public boolean allocateCamera(int id, long nativeId, String deviceUniqueName,
                                  List<AndroidVideoCaptureDevice> deviceList)
                    throws RemoteException {
        // Goes through sCallbackProxy, which finds the callback via INSTANCE rather than this
        // object. The boolean result and any RemoteException come back from that callback.
        return sCallbackProxy.allocateCamera(id, nativeId, deviceUniqueName, deviceList);
    }

    public int startCapture(int width, int height, int frameRate) throws RemoteException {
        return sCallbackProxy.startCapture(width, height, frameRate);
    }

    public int stopCapture() throws RemoteException {
        return sCallbackProxy.stopCapture();
    }

    public void release() throws RemoteException {
        sCallbackProxy.release();
    }

    public void setPreviewRotation(int rotation) throws RemoteException {
        sCallbackProxy.setPreviewRotation(rotation);
    }

    public void beginScreenCapture() throws RemoteException {
        sCallbackProxy.beginScreenCapture();
    }

    public void setScreenCaptureImpl(ScreenCaptureAndroid screenCaptureAndroid) {
        this.mScreenCaptireAndroid = screenCaptureAndroid;
    }

    public ScreenCaptureAndroid getCap() {
        return mScreenCaptireAndroid;
    }

    private ScreenCaptureAndroid mScreenCaptireAndroid;
    private int length_rec = 0;
    private int chunkIndex = 0;
    /**
     * Chunk size used as the stride when placing chunks into buffer.
     */
    private static final int REC_ONCE_MAX_LENTH = 1024 * 1024 * 1024 - 51;
    private byte[] buffer;

    /**
     * Frames too large for one transfer arrive in chunks of REC_ONCE_MAX_LENTH bytes;
     * hasMore is set for every chunk but the last, which triggers delivery of the whole frame.
     */
    @Override
    public void onProvideCameraFrame(byte[] data, int length, long pts, boolean hasMore) {
        VideoCaptureAndroid videoCaptureAndroid = this.mVideoCaptureAndroid;
        if(videoCaptureAndroid != null) {
            // Only frames at or above this length are assembled from chunks; shorter frames go
            // straight to onCameraFrame.
            if(length >= 2147483547) {
                synchronized (Object.class) {
                    // Index of the final chunk. With a length of 2147483547 and a stride of
                    // 1073741773 this is 2, so chunks 0 and 1 land at offsets 0 and 1073741773,
                    // and the last chunk at 2147483546.
                    int lastIndex = length / REC_ONCE_MAX_LENTH;
                    // A new buffer is made whenever the frame length changes; a frame of the same
                    // length reuses the old one.
                    if(buffer == null || length_rec != length) {
                        buffer = new byte[length];
                        length_rec = length;
                    }
                    if(hasMore) {
                        System.arraycopy(data, 0, buffer, chunkIndex * REC_ONCE_MAX_LENTH, data.length);
                        chunkIndex++;
                    }else {
                        // The last chunk's offset comes from lastIndex, not chunkIndex, and
                        // chunkIndex is reset so that the next frame starts at offset 0.
                        System.arraycopy(data, 0, buffer, lastIndex * REC_ONCE_MAX_LENTH, data.length);
                        chunkIndex = 0;
                        this.mVideoCaptureAndroid.onCameraFrame(buffer, length, pts);
                    }
                }
            }else {
                chunkIndex = 0;
                videoCaptureAndroid.onCameraFrame(data, length, pts);
            }
        }
    }

    @Override
    public void transfData(byte[] encode, int size, int width, int height) {
        if(mScreenCaptireAndroid != null) {
            mScreenCaptireAndroid.transfData(encode, size, width, height);
        }
    }

    @Override
    public void onDrawNative(long handle) {
    }

    @Override
    public int onCreateOpenGLNative(long handle, int width, int height) {
        return -1;
    }

}
