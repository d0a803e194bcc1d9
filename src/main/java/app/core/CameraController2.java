/*
 * Drives a camera through open, configure, start preview and close steps, each packaged as a
 * Runnable that holds a back reference to the controller. Every task works on the shared
 * CameraManager and reports results as messages to messageHandler: failures as zxing_camera_error
 * carrying the exception, the display-oriented preview size after configuring, and
 * zxing_camera_closed after closing. Configure expects the camera already opened and reports an
 * error otherwise, start preview expects a configured camera and a surface, and close tears down
 * helpers, preview and camera. Closing also lowers the shared CameraThread's open count and stops
 * its worker thread when the count reaches zero.
 */
package app.core;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.SurfaceHolder;

import com.yuntongxun.plugin.zxing.R;

public final class CameraController2 {
    public static final int STATE_IDLE = 0;
    /**
     * Shared by all tasks; holds the camera, preview state, preview size and rotation.
     */
    public CameraManager cameraManager;
    /**
     * Shared worker-thread holder whose openCount counts the cameras that still use the thread.
     */
    public CameraThread threadHolder;
    public RedPacketCallback surface;
    /**
     * Receives every result and error message; when it is null, the open, configure and start
     * preview tasks send nothing.
     */
    public Handler messageHandler;
    public InterceptorChainCallback settings;
    public Handler workerHandler;
    public DisplayConfig displayConfig;
    public ConfigureCameraTask configureTask;
    public StartPreviewTask startPreviewTask;
    public CloseCameraTask closeTask;
    public boolean opened;
    public boolean closed;

    public static final class OpenCameraTask implements Runnable {
        public final CameraController2 controller;

        public OpenCameraTask(CameraController2 controller) {
            this.controller = controller;
        }

        @Override // java.lang.Runnable
        public final void run() {
            CameraController2 owner = this.controller;
            try {
                Log.d("zh5", "Opening camera");
                // Errors are turned into messages here rather than thrown, since nothing on the
                // running thread could catch them.
                owner.cameraManager.open();
            } catch (Exception e) {
                Handler handler = owner.messageHandler;
                if (handler != null) {
                    handler.obtainMessage(R.id.zxing_camera_error, e).sendToTarget();
                }
                Log.e("zh5", "Failed to open camera", e);
            }
        }
    }

    public static final class ConfigureCameraTask implements Runnable {
        public final CameraController2 controller;

        public ConfigureCameraTask(CameraController2 controller) {
            this.controller = controller;
        }

        @Override // java.lang.Runnable
        public final void run() {
            CameraController2 owner = this.controller;
            CameraManager manager = owner.cameraManager;
            try {
                Log.d("zh5", "Configuring camera");
                manager.configure();
                Handler handler = owner.messageHandler;
                if (handler == null) {
                    return;
                }
                // A null preview size is still reported, with a null payload, so the receiver
                // learns that configuring has finished.
                if (manager.previewSize == null) {
                    handler.obtainMessage(R.id.zxing_prewiew_size_ready, null).sendToTarget();
                    return;
                }
                int rotation = manager.rotation;
                // A rotation of -1 falls through to the exception below, which this method's own
                // catch turns into a camera error message.
                if (rotation != -1) {
                    // Width and height swap when the camera is turned by 90 or 270 degrees
                    boolean rotated = rotation % 180 != 0;
                    CameraSize size = manager.previewSize;
                    if (rotated) {
                        // For example, a 1920x1080 preview at rotation 90 is reported as
                        // 1080x1920, while rotation 180 keeps 1920x1080.
                        size = new CameraSize(size.height, size.width);
                    }
                    handler.obtainMessage(R.id.zxing_prewiew_size_ready, size).sendToTarget();
                    return;
                }
                throw new IllegalStateException("Rotation not calculated yet. Call configure() first.");
            } catch (Exception e) {
                Handler handler2 = owner.messageHandler;
                if (handler2 != null) {
                    handler2.obtainMessage(R.id.zxing_camera_error, e).sendToTarget();
                }
                Log.e("zh5", "Failed to configure camera", e);
            }
        }
    }

    public static final class StartPreviewTask implements Runnable {
        public final CameraController2 controller;

        public StartPreviewTask(CameraController2 controller) {
            this.controller = controller;
        }

        @Override // java.lang.Runnable
        public final void run() {
            CameraController2 owner = this.controller;
            CameraManager manager = owner.cameraManager;
            try {
                Log.d("zh5", "Starting preview");
                RedPacketCallback previewSurface = owner.surface;
                Camera camera = manager.camera;
                SurfaceHolder holder = (SurfaceHolder) previewSurface.surfaceHolder;
                // A SurfaceHolder is used when present; otherwise the preview goes to the
                // SurfaceTexture, so one of the two must be set.
                if (holder != null) {
                    camera.setPreviewDisplay(holder);
                } else {
                    camera.setPreviewTexture((SurfaceTexture) previewSurface.surfaceTexture);
                }
                // Preview starts only after the display target is attached, because it needs a
                // surface to draw into.
                manager.startPreview();
            } catch (Exception e) {
                Handler handler = owner.messageHandler;
                if (handler != null) {
                    handler.obtainMessage(R.id.zxing_camera_error, e).sendToTarget();
                }
                Log.e("zh5", "Failed to start preview", e);
            }
        }
    }

    public static final class CloseCameraTask implements Runnable {
        public final CameraController2 controller;

        public CloseCameraTask(CameraController2 controller) {
            this.controller = controller;
        }

        @Override // java.lang.Runnable
        public final void run() {
            try {
                Log.d("zh5", "Closing camera");
                CameraManager manager = this.controller.cameraManager;
                if (manager.cameraHelper != null) {
                    manager.cameraHelper.stop();
                    manager.cameraHelper = null;
                }
                if (manager.auxiliaryHelper != null) {
                    manager.auxiliaryHelper = null;
                }
                // Preview is stopped only if it is running, and the callback target is cleared so
                // that no further frames are delivered.
                if (!(manager.camera == null || !manager.previewing)) {
                    manager.camera.stopPreview();
                    manager.previewCallback.target = null;
                    manager.previewing = false;
                }
                // The manager is read again from the controller before the camera is released.
                CameraManager current = this.controller.cameraManager;
                if (current.camera != null) {
                    current.camera.release();
                    current.camera = null;
                }
            } catch (Exception e) {
                Log.e("zh5", "Failed to close camera", e);
            }
            // Runs even when closing threw, so listeners always get the closed message.
            this.controller.closed = true;
            Handler handler = this.controller.messageHandler;
            if (handler != null) {
                handler.sendEmptyMessage(R.id.zxing_camera_closed);
            }
            CameraThread cameraThread = this.controller.threadHolder;
            // The count is changed under the thread holder's lock, so two cameras closing at once
            // cannot both miss the zero case.
            synchronized (cameraThread.lock) {
                cameraThread.openCount--;
                // The worker thread is shut down once no camera uses it
                if (cameraThread.openCount == 0) {
                    // Entering the same monitor again is allowed in Java, because the lock is
                    // already held.
                    synchronized (cameraThread.lock) {
                        ((HandlerThread) cameraThread.thread).quit();
                        cameraThread.thread = null;
                        cameraThread.handler = null;
                    }
                }
            }
        }
    }
}
