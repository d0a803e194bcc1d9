/*
 * Callback pair for a Glide image load: failure or loaded resource.
 */
package app.core;

import com.bumptech.glide.load.engine.GlideException;

public interface ImageLoadListener<R> {
    boolean onLoadFailed(GlideException exception, boolean isFirstResource);

    void onResourceReady(Object resource);
}
