/*
 * Feeds the texture view's surface size into the camera preview. Both the first availability and
 * later resizes build a new CameraSize, store it in the preview's v field and then call its h
 * method.
 */
package app.core;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.journeyapps.barcodescanner.YTXCameraPreview;

public final class PreviewSurfaceListener implements TextureView.SurfaceTextureListener {

    public final YTXCameraPreview preview;

    public PreviewSurfaceListener(YTXCameraPreview yTXCameraPreview) {
        preview = yTXCameraPreview;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // Availability is routed through the resize path, so the preview gets its first size the
        // same way as later ones.
        onSurfaceTextureSizeChanged(texture, width, height);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // Returning false tells TextureView not to release the SurfaceTexture itself when it is
        // destroyed.
        return false;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        CameraSize size = new CameraSize(width, height);
        YTXCameraPreview yTXCameraPreview = preview;
        yTXCameraPreview.v = size;
        yTXCameraPreview.h();
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

}
