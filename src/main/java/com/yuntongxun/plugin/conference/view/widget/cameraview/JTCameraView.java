/*
 * Local camera preview of the join-conference screen (YtxJoinConferenceActivity): a SurfaceView
 * that shows the front camera (the first camera when there is no front one) while the user decides
 * whether to join with video. startPreview opens the camera and shows it once the surface exists;
 * stopPreview stops and releases the camera so the conference can use it. Failures to open the
 * camera (no permission, camera busy) only leave the view empty.
 */
package com.yuntongxun.plugin.conference.view.widget.cameraview;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

public class JTCameraView extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "JTCameraView";

    private Camera camera;
    private int cameraId = -1;
    private boolean surfaceReady;
    /** Set by startPreview; the preview starts as soon as the surface is ready. */
    private boolean previewWanted;

    public JTCameraView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    /** Opens the camera and shows its picture; calling it again while showing does nothing. */
    public void startPreview() {
        previewWanted = true;
        if (surfaceReady) {
            openAndShow();
        }
    }

    /** Stops the picture and releases the camera. */
    public void stopPreview() {
        previewWanted = false;
        releaseCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (previewWanted) {
            openAndShow();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        releaseCamera();
    }

    private void openAndShow() {
        if (camera != null) {
            return;
        }
        try {
            cameraId = findCamera();
            if (cameraId < 0) {
                return;
            }
            camera = Camera.open(cameraId);
            camera.setDisplayOrientation(displayOrientation(cameraId));
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (Exception e) {
            Log.w(TAG, "camera preview failed: " + e);
            releaseCamera();
        }
    }

    private void releaseCamera() {
        if (camera == null) {
            return;
        }
        try {
            camera.stopPreview();
        } catch (Exception ignored) {
        }
        camera.release();
        camera = null;
    }

    /** The front camera, else the first camera, else -1. */
    private static int findCamera() {
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return count > 0 ? 0 : -1;
    }

    /** Rotation that shows the picture upright for the current screen rotation. */
    private int displayOrientation(int id) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(id, info);
        int degrees = 0;
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            switch (wm.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                default:
                    break;
            }
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front cameras are mirrored, so the rotation is compensated the other way.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }
}
