/*
 * Told when the camera is done with a preview surface that MiscUtils provided: the surface and
 * the SurfaceTexture behind it are released, whatever the result code.
 */
package app.core;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

public final class SurfaceCallback implements Consumer<SurfaceRequest.Result> {
    public final Surface surface;
    public final SurfaceTexture surfaceTexture;

    public SurfaceCallback(Surface surface, SurfaceTexture surfaceTexture) {
        this.surface = surface;
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public final void accept(SurfaceRequest.Result result) {
        surface.release();
        surfaceTexture.release();
    }
}
