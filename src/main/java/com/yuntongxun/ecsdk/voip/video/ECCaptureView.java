/*
 * Preview view of the own camera in a call or conference. It keeps its surface holder and whether
 * the surface exists, tells the capturer (setSurfaceChangeCallback) when the surface comes or
 * goes, and remembers the camera chosen with setCaptureParams: when a new surface is created it
 * selects that camera again through the setup manager that the call controller handed it.
 */
package com.yuntongxun.ecsdk.voip.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.yuntongxun.ecsdk.ECVoIPSetupManager;
import com.yuntongxun.ecsdk.core.video.OnSurfaceHolderChangedCallback;

public class ECCaptureView extends SurfaceView implements ICapture, SurfaceHolder.Callback {

    private ECVoIPSetupManager setupManager;
    private OnSurfaceHolderChangedCallback surfaceChangeCallback;
    private boolean surfaceCreated;
    private boolean hasCaptureParams;
    private int cameraIndex;
    private int capabilityIndex;
    private int fps;
    private ECVoIPSetupManager.Rotate rotate = ECVoIPSetupManager.Rotate.ROTATE_AUTO;

    public ECCaptureView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public ECCaptureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    @Override
    public void setCallSetupService(ECVoIPSetupManager setupManager) {
        this.setupManager = setupManager;
    }

    /** The camera the preview shows; selected again whenever the surface is created anew. */
    public void setCaptureParams(int cameraIndex, int capabilityIndex, int fps, ECVoIPSetupManager.Rotate rotate) {
        this.cameraIndex = cameraIndex;
        this.capabilityIndex = capabilityIndex;
        this.fps = fps;
        this.rotate = rotate == null ? ECVoIPSetupManager.Rotate.ROTATE_AUTO : rotate;
        this.hasCaptureParams = true;
    }

    public void setSurfaceChangeCallback(OnSurfaceHolderChangedCallback callback) {
        this.surfaceChangeCallback = callback;
    }

    public SurfaceHolder getSurfaceHolder() {
        return getHolder();
    }

    public boolean isSurfaceCreate() {
        return surfaceCreated;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceCreated = true;
        if (surfaceChangeCallback != null) {
            surfaceChangeCallback.onSurfaceHolderChanged(holder);
        }
        if (hasCaptureParams && setupManager != null) {
            setupManager.selectCamera(cameraIndex, capabilityIndex, fps, rotate, false);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (surfaceChangeCallback != null) {
            surfaceChangeCallback.onSurfaceHolderChanged(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceCreated = false;
        if (surfaceChangeCallback != null) {
            surfaceChangeCallback.onSurfaceHolderChanged(null);
        }
    }
}
