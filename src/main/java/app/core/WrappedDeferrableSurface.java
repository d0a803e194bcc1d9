/*
 * Exposes an already created Surface as a CameraX DeferrableSurface. Its f method returns the
 * surface through an already completed future, and the second constructor also passes the format
 * and size to the superclass.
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
        super(imageFormat, size);
        this.surface = surface;
    }

    @Override
    public final ListenableFuture<Surface> f() {
        return Futures.immediateResult(surface);
    }
}
