/*
 * DeferrableSurface whose f() always returns the ImmediateFutures.Success.EMPTY future and creates
 * no surface.
 */
package app.core;

import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

public final class PreviewDeferrableSurface extends DeferrableSurface {
    @Override
    public final ResultFuture<Surface> f() {
        return ImmediateFutures.Success.EMPTY;
    }
}
