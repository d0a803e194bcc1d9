/*
 * Local camera preview of the join-conference screen (YtxJoinConferenceActivity): a TextureView
 * that shows the front camera (the first camera when there is no front one) while the user decides
 * whether to join with video. startPreview opens the camera and shows it once the surface exists;
 * stopPreview stops and releases the camera so the conference can use it. The surface's lifecycle
 * reaches it through CameraSurfaceListener (size recorded, preview started; released when the
 * surface goes). Failures to open the camera (no permission, camera busy) only leave the view empty.
 */
package com.yuntongxun.plugin.conference.view.widget.cameraview;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.WindowManager;

import app.core.CameraSurfaceListener;

public class JTCameraView extends TextureView {
    private static final String TAG = "JTCameraView";

    private Camera camera;
    /** The camera the preview shows (-1: none open). */
    public static int cameraId = -1;
    private int surfaceWidth;
    private int surfaceHeight;

    public JTCameraView(Context context) {
        super(context);
        setSurfaceTextureListener(new CameraSurfaceListener(this));
    }

    /** The surface's size, recorded for the preview size chosen when the preview starts. */
    public static void setSurfaceSize(JTCameraView view, int width, int height) {
        view.surfaceWidth = width;
        view.surfaceHeight = height;
    }

    /**
     * Opens the camera and shows its picture once the surface exists; while showing, restarts the
     * picture with a preview size fitting the latest surface size.
     */
    public void startPreview() {
        if (isAvailable()) {
            openAndShow();
        }
    }

    /** Stops the picture and releases the camera. */
    public void stopPreview() {
        releaseCamera();
    }

    private void openAndShow() {
        try {
            if (camera == null) {
                cameraId = findCamera();
                if (cameraId < 0) {
                    return;
                }
                camera = Camera.open(cameraId);
                camera.setDisplayOrientation(displayOrientation(cameraId));
                camera.setPreviewTexture(getSurfaceTexture());
            } else {
                camera.stopPreview();
            }
            fitPreviewSize();
            camera.startPreview();
        } catch (Exception e) {
            Log.w(TAG, "camera preview failed: " + e);
            releaseCamera();
        }
    }

    /** The supported preview size whose shape is nearest the surface's (the larger one on a tie). */
    private void fitPreviewSize() {
        if (surfaceWidth <= 0 || surfaceHeight <= 0) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        float wanted = (float) Math.max(surfaceWidth, surfaceHeight) / Math.min(surfaceWidth, surfaceHeight);
        Camera.Size best = null;
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            float shape = (float) Math.max(size.width, size.height) / Math.min(size.width, size.height);
            float bestShape = best == null ? 0 : (float) Math.max(best.width, best.height) / Math.min(best.width, best.height);
            if (best == null || Math.abs(shape - wanted) < Math.abs(bestShape - wanted)
                    || (Math.abs(shape - wanted) == Math.abs(bestShape - wanted) && size.width * size.height > best.width * best.height)) {
                best = size;
            }
        }
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
            camera.setParameters(parameters);
        }
    }

    public void releaseCamera() {
        if (camera == null) {
            return;
        }
        try {
            camera.stopPreview();
        } catch (Exception ignored) {
        }
        camera.release();
        camera = null;
        cameraId = -1;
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
