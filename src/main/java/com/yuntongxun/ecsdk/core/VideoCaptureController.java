/*
 * The client side of the call engine's video capture. It registers with the engine's capture
 * service (ICallService) and answers its requests: allocate a camera (RPCVideoCaptureAndroid on
 * the surface the app gave), start and stop capture, rotate the preview, release, and begin a
 * screen capture. The call controller hands it the capture surfaces and the switches (capture on
 * or off, frames sent to the remote side, beauty filter) and the preview-frame and custom screen
 * share listeners; pushScreenFrame passes the app's screen frames to the engine.
 */
package com.yuntongxun.ecsdk.core;

import android.app.Activity;
import android.os.RemoteException;
import android.view.SurfaceView;
import android.view.TextureView;

import com.yuntongxun.ecsdk.ECVoIPSetupManager;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.service.ICallService;
import com.yuntongxun.ecsdk.core.service.ICallServiceCallback;
import com.yuntongxun.ecsdk.core.video.OnCameraPreviewFrameCallback;
import com.yuntongxun.ecsdk.core.video.RPCVideoCaptureAndroid;
import com.yuntongxun.ecsdk.core.video.RPCVideoCaptureDeviceInfoAndroid;
import com.yuntongxun.ecsdk.core.voip.AndroidVideoCaptureDevice;

import java.util.List;

public class VideoCaptureController extends ICallServiceCallback.Stub {

    private static final String TAG = ECLogger.getLogger(VideoCaptureController.class);

    private final ICallService mService;
    private RPCVideoCaptureDeviceInfoAndroid mDeviceInfo;
    private RPCVideoCaptureAndroid mCapture;
    private SurfaceView mSurfaceView;
    private TextureView mTextureView;
    private OnCameraPreviewFrameCallback mPreviewCallback;
    private ECVoIPSetupManager.OnCustomScreenShareListener mScreenListener;
    private Activity mScreenActivity;
    private boolean mFilterEnable;
    private boolean mTransRemote = true;
    private boolean mNeedCapture = true;
    private boolean mCapturing = true;
    private boolean mScreenSharing;

    public VideoCaptureController(ICallService service) {
        mService = service;
        if (service != null) {
            try {
                service.setCallback(this);
            } catch (RemoteException e) {
                ECLogger.printErrStackTrace(TAG, e, "get RemoteException on setCallback");
            }
        }
    }

    /** The view the camera previews on: a SurfaceView, or else the TextureView. */
    public synchronized void setCaptureSurface(SurfaceView surfaceView, TextureView textureView) {
        mSurfaceView = surfaceView;
        mTextureView = textureView;
        applySurface();
    }

    public synchronized void setOnCameraPreviewFrameCallback(OnCameraPreviewFrameCallback callback) {
        mPreviewCallback = callback;
        if (mCapture != null) {
            mCapture.setOnCameraPreviewFrameCallback(callback);
        }
    }

    public synchronized void setSurfaceReady() {
        if (mCapture != null) {
            mCapture.markSurfaceReady();
        }
    }

    /** Whether the captured frames go to the other side of the call. */
    public synchronized void setTransRemote(boolean transRemote) {
        mTransRemote = transRemote;
        if (mCapture != null) {
            mCapture.setIsTransRemote(transRemote);
        }
    }

    public synchronized void setScreenCaptureListener(ECVoIPSetupManager.OnCustomScreenShareListener listener) {
        mScreenListener = listener;
    }

    public synchronized void setScreenCaptureActivity(Activity activity) {
        mScreenActivity = activity;
    }

    public synchronized void setVideoFilterEnable(boolean enable) {
        mFilterEnable = enable;
        if (mCapture != null) {
            mCapture.setUseFilterRender(enable);
        }
    }

    public synchronized void setNeedCapture(boolean needCapture) {
        mNeedCapture = needCapture;
        if (mCapture != null) {
            mCapture.setNeedCapture(needCapture);
        }
    }

    public synchronized void setCapture(boolean capturing) {
        mCapturing = capturing;
        if (mCapture != null) {
            mCapture.setCapture(capturing);
        }
    }

    /** A frame of the app's own screen share, handed to the engine. */
    public void pushScreenFrame(byte[] data, int width, int height, int rotate) {
        if (mService == null || data == null) {
            return;
        }
        try {
            mService.transfData(data, width, height, rotate);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on pushScreenFrame");
        }
    }

    private void applySurface() {
        if (mCapture == null) {
            return;
        }
        if (mSurfaceView != null) {
            mCapture.initCaptureSurface(mSurfaceView);
        } else if (mTextureView != null) {
            mCapture.initCaptureSurface(mTextureView);
        }
    }

    @Override
    public synchronized boolean allocateCamera(int id, long nativeId, String deviceUniqueName,
                                               List<AndroidVideoCaptureDevice> devInfo) {
        if (mDeviceInfo == null) {
            mDeviceInfo = new RPCVideoCaptureDeviceInfoAndroid();
        }
        mCapture = mDeviceInfo.AllocateCamera(id, nativeId, deviceUniqueName, devInfo, mService);
        if (mCapture == null) {
            ECLogger.e(TAG, "no camera for " + deviceUniqueName);
            return false;
        }
        applySurface();
        mCapture.setOnCameraPreviewFrameCallback(mPreviewCallback);
        mCapture.setUseFilterRender(mFilterEnable);
        mCapture.setIsTransRemote(mTransRemote);
        mCapture.setNeedCapture(mNeedCapture);
        mCapture.setCapture(mCapturing);
        return true;
    }

    @Override
    public synchronized int startCapture(int width, int height, int fps) {
        return mCapture == null ? -1 : mCapture.StartCapture(width, height, fps, mFilterEnable);
    }

    @Override
    public synchronized int stopCapture() {
        if (mScreenSharing) {
            mScreenSharing = false;
            if (mScreenListener != null) {
                mScreenListener.onStopScreenShare();
            }
        }
        return mCapture == null ? -1 : mCapture.StopCapture();
    }

    @Override
    public synchronized void release() {
        if (mCapture != null) {
            mCapture.release();
            mCapture = null;
        }
    }

    @Override
    public synchronized void setPreviewRotation(int rotation) {
        if (mCapture != null) {
            mCapture.SetPreviewRotation(rotation);
        }
    }

    /** The engine wants screen frames: the app's screen share listener starts pushing them. */
    @Override
    public synchronized void beginScreenCapture() {
        mScreenSharing = true;
        if (mScreenListener != null) {
            mScreenListener.onStartScreenShare();
        } else {
            ECLogger.e(TAG, "screen capture asked for, no screen share listener (activity %s)", mScreenActivity);
        }
    }
}
