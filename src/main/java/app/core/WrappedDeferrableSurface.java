/*
 * Exposes an already created Surface as a CameraX DeferrableSurface. Its provideSurface method
 * returns the surface through an already completed future, and the second constructor also passes
 * the size and format to the superclass.
 */
package app.core;

import android.util.Size;
import com.google.common.util.concurrent.ListenableFuture;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

public final class WrappedDeferrableSurface extends DeferrableSurface {
    public final Surface surface;

    public WrappedDeferrableSurface(Surface surface) {
        this.surface = surface;
    }

    public WrappedDeferrableSurface(Surface surface, Size size, int imageFormat) {
        super(size, imageFormat);
        this.surface = surface;
    }

    @Override
    public final ListenableFuture<Surface> provideSurface() {
        return androidx.camera.core.impl.utils.futures.Futures.immediateFuture(surface);
    }
}
