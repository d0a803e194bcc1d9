/*
 * Camera of the face-login screen (FaceLiveHelper): shows the front camera (the first camera when
 * there is no front one) in a TextureView through the platform Camera API. The builder takes the
 * preview view, its size (the preview size closest to it is chosen), the display rotation (the
 * preview is turned to match it and mirrored for a front camera) and the listener told once the
 * camera is open. init attaches to the view's surface; start opens the camera and shows the
 * preview as soon as the surface exists; stop stops and releases the camera, and start may be
 * called again afterwards.
 */
package app.core;

import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;
import java.util.List;

public final class CameraHelper2 implements TextureView.SurfaceTextureListener {
    private static final String TAG = "CameraHelper2";

    private final TextureView previewView;
    private final Point viewSize;
    private final int rotation;
    private final boolean preferFront;
    private final CameraOpenListener listener;
    private Camera camera;
    private int cameraId = -1;
    private boolean started;

    private CameraHelper2(Builder builder) {
        this.previewView = builder.previewView;
        this.viewSize = builder.viewSize;
        this.rotation = builder.rotation;
        this.preferFront = builder.preferFront;
        this.listener = builder.listener;
    }

    public void init() {
        if (previewView != null) {
            previewView.setSurfaceTextureListener(this);
        }
    }

    public synchronized void start() {
        started = true;
        if (camera == null && previewView != null && previewView.isAvailable()) {
            openCamera(previewView.getSurfaceTexture());
        }
    }

    public synchronized void stop() {
        started = false;
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void openCamera(SurfaceTexture texture) {
        cameraId = findCamera(preferFront);
        if (cameraId < 0) {
            return;
        }
        try {
            camera = Camera.open(cameraId);
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            int orientation = displayOrientation(info);
            camera.setDisplayOrientation(orientation);
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = closestSize(parameters.getSupportedPreviewSizes(), orientation);
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
                camera.setParameters(parameters);
            }
            camera.setPreviewTexture(texture);
            camera.startPreview();
            if (listener != null) {
                listener.onCameraOpened(camera, cameraId, orientation,
                        info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT);
            }
        } catch (RuntimeException | IOException e) {
            Log.w(TAG, "open camera " + cameraId + " failed", e);
            if (camera != null) {
                camera.release();
                camera = null;
            }
        }
    }

    private static int findCamera(boolean front) {
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if ((info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) == front) {
                return i;
            }
        }
        return count > 0 ? 0 : -1;
    }

    private int displayOrientation(Camera.CameraInfo info) {
        int degrees;
        switch (rotation) {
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
                degrees = 0;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /** The supported size whose shape and area come closest to the view (sides swapped when turned). */
    private Camera.Size closestSize(List<Camera.Size> sizes, int orientation) {
        if (sizes == null || sizes.isEmpty() || viewSize == null || viewSize.x <= 0 || viewSize.y <= 0) {
            return null;
        }
        boolean turned = orientation % 180 != 0;
        int wantWidth = turned ? viewSize.y : viewSize.x;
        int wantHeight = turned ? viewSize.x : viewSize.y;
        Camera.Size best = null;
        long bestScore = Long.MAX_VALUE;
        for (Camera.Size size : sizes) {
            long score = Math.abs((long) size.width * wantHeight - (long) size.height * wantWidth)
                    + Math.abs((long) size.width * size.height - (long) wantWidth * wantHeight);
            if (score < bestScore) {
                bestScore = score;
                best = size;
            }
        }
        return best;
    }

    @Override
    public synchronized void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (started && camera == null) {
            openCamera(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        boolean wasStarted = started;
        stop();
        // start() after the surface is back reopens the camera.
        started = wasStarted;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    public static final class Builder {
        private TextureView previewView;
        private Point viewSize;
        private int rotation;
        private boolean preferFront;
        private CameraOpenListener listener;

        public Builder setViewSize(Point viewSize) {
            this.viewSize = viewSize;
            return this;
        }

        /** The display rotation (Surface.ROTATION_0 ... ROTATION_270). */
        public Builder setRotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        /** Chooses the front camera. */
        public Builder selectCamera() {
            this.preferFront = true;
            return this;
        }

        /** The preview size is fitted to the view size. */
        public Builder configurePreview() {
            return this;
        }

        public Builder setPreviewView(TextureView previewView) {
            this.previewView = previewView;
            return this;
        }

        public Builder setCameraListener(CameraOpenListener listener) {
            this.listener = listener;
            return this;
        }

        public CameraHelper2 build() {
            return new CameraHelper2(this);
        }
    }
}
