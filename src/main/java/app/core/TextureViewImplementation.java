/*
 * Provides a camera preview Surface backed by a TextureView inside the parent FrameLayout.
 * onSurfaceRequested creates a new TextureView sized to the request's resolution, replaces any
 * earlier view and request, and ends by calling tryCreateSurface. The Surface is handed over only
 * once a request, a resolution and a SurfaceTexture are all present. markSurfaceReady and
 * restoreSurfaceTexture together put a kept SurfaceTexture back onto the view. Future listeners
 * run on the view context's main executor.
 */
package app.core;

import android.graphics.Bitmap;
import com.google.common.util.concurrent.ListenableFuture;
import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class TextureViewImplementation extends PreviewViewImplementation {
    public SurfaceTexture surfaceTexture;
    public TextureView textureView;

    /**
     * Future created for the most recent Surface in tryCreateSurface; it is replaced on each
     * handover.
     */
    public CallbackToFutureAdapter.SafeFuture surfaceCompleter;

    /**
     * Set by markSurfaceReady and cleared only when restoreSurfaceTexture actually swaps a texture
     * in.
     */
    public boolean surfaceReady;

    public AtomicReference<CallbackToFutureAdapter.Completer<Void>> completerRef;

    public SurfaceRequest surfaceRequest;

    /**
     * Texture waiting to be put back onto textureView; it is cleared once restoreSurfaceTexture
     * uses it.
     */
    public SurfaceTexture pendingSurfaceTexture;

    public PreviewStreamStopper callback;

    @Override
    public final void restoreSurfaceTexture() {
        // A swap needs the ready flag, a pending texture, and a texture different from the view's
        // current one. If the view already holds it, the pending value and the flag are both left
        // set.
        if (this.surfaceReady) {
            SurfaceTexture surfaceTexture = this.pendingSurfaceTexture;
            if (surfaceTexture != null) {
                TextureView textureView = this.textureView;
                if (surfaceTexture != textureView.getSurfaceTexture()) {
                    this.textureView.setSurfaceTexture(this.pendingSurfaceTexture);
                    this.pendingSurfaceTexture = null;
                    this.surfaceReady = false;
                }
            }
        }
    }

    @Override
    public final void markSurfaceReady() {
        this.surfaceReady = true;
    }

    @Override
    public final void onSurfaceRequested(SurfaceRequest surfaceRequest, PreviewStreamStopper previewStreamStopper) {
        // The request's field a becomes the resolution, which sizes the view's layout params here
        // and the texture buffer in tryCreateSurface.
        this.resolution = surfaceRequest.a;
        this.callback = previewStreamStopper;
        FrameLayout parent = this.parent;
        resolution.getClass();
        this.textureView = new TextureView(parent.getContext());
        this.textureView.setLayoutParams(new FrameLayout.LayoutParams(this.resolution.getWidth(), this.resolution.getHeight()));
        this.textureView.setSurfaceTextureListener(new SurfaceTextureCallback(this));
        // All children of the parent are removed, so only the newest TextureView is attached.
        parent.removeAllViews();
        parent.addView(this.textureView);
        SurfaceRequest previousRequest = this.surfaceRequest;
        // A request replaced by this one is passed a SurfaceUnavailableException through e.b
        // before the field is overwritten.
        if (previousRequest != null) {
            previousRequest.e.b(new DeferrableSurface.SurfaceUnavailableException("Surface request will not complete."));
        }
        this.surfaceRequest = surfaceRequest;
        Executor mainExecutor = ContextColors.getMainExecutor(this.textureView.getContext());
        MessageEvent cancelListener = new MessageEvent(15, this, surfaceRequest);
        AbstractResolvableFuture cancellationFuture = surfaceRequest.g.c;
        // The cancel listener, a MessageEvent holding this object and the request, is added only
        // when the request's g.c future exists.
        if (cancellationFuture != null) {
            cancellationFuture.addListener(cancelListener, mainExecutor);
        }
        tryCreateSurface();
    }

    @Override
    public final View getView() {
        return this.textureView;
    }

    @Override
    public final Bitmap getPreviewBitmap() {
        TextureView textureView = this.textureView;
        // Null before onSurfaceRequested has created a view, or while its texture is not
        // available.
        if (textureView == null || !textureView.isAvailable()) {
            return null;
        }
        return this.textureView.getBitmap();
    }

    @Override
    public final ListenableFuture<Void> getSurfaceFuture() {
        // Each call builds a new future through ViewCallbackDispatcher; nothing is cached.
        return CallbackToFutureAdapter.getFuture(new ViewCallbackDispatcher(this, 15));
    }

    public final void tryCreateSurface() {
        Size size = this.resolution;
        if (size != null) {
            SurfaceTexture surfaceTexture = this.surfaceTexture;
            // If resolution, surfaceTexture or surfaceRequest is missing, the call does nothing
            // and surfaceProvided stays unchanged.
            if (surfaceTexture != null && this.surfaceRequest != null) {
                surfaceTexture.setDefaultBufferSize(size.getWidth(), this.resolution.getHeight());
                Surface surface = new Surface(this.surfaceTexture);
                // The request is held in a local, so the listener below refers to this request
                // even if surfaceRequest is replaced later.
                SurfaceRequest surfaceRequest = this.surfaceRequest;
                CallbackToFutureAdapter.SafeFuture releaseFuture = CallbackToFutureAdapter.getFuture(new MultiCallback(5, this, surface));
                this.surfaceCompleter = releaseFuture;
                SwitchRunnable runnable = new SwitchRunnable(4, this, surface, releaseFuture, surfaceRequest);
                Executor mainExecutor = ContextColors.getMainExecutor(this.textureView.getContext());
                releaseFuture.delegate.addListener(runnable, mainExecutor);
                // surfaceProvided is raised before onSurfaceProvided runs.
                this.surfaceProvided = true;
                onSurfaceProvided();
            }
        }
    }

    public TextureViewImplementation(FrameLayout frameLayout, androidx.camera.view.b transformation) {
        super(frameLayout, transformation);
    }
}
