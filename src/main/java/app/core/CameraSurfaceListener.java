/*
 * Connects a TextureView's surface lifecycle to a JTCameraView. When the surface appears or is
 * resized, it records the new size on the camera view and starts preview. When the surface is
 * destroyed, it stops preview and releases the camera.
 */
package app.core;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.yuntongxun.plugin.conference.view.widget.cameraview.JTCameraView;

public final class CameraSurfaceListener implements TextureView.SurfaceTextureListener {
    final JTCameraView cameraView;

    public CameraSurfaceListener(JTCameraView cameraView) {
        this.cameraView = cameraView;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        JTCameraView.setSurfaceSize(this.cameraView, width, height);
        this.cameraView.startPreview();
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        JTCameraView.setSurfaceSize(this.cameraView, width, height);
        // Preview is restarted after every resize, so it always runs with the latest recorded
        // dimensions.
        this.cameraView.startPreview();
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        JTCameraView view = this.cameraView;
        int cameraId = JTCameraView.cameraId;
        view.stopPreview();
        this.cameraView.releaseCamera();
        // Returning true tells the TextureView that this listener is finished with the
        // SurfaceTexture, so the view releases it.
        return true;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
