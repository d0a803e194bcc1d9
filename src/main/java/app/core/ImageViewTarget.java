/*
 * Binds image loading to an ImageView: placeholder, error and cleared drawables are set directly,
 * and a loaded resource goes to the subclass's setResource.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class ImageViewTarget<Z> extends BaseViewTarget<ImageView, Z> {
    @Override
    public final void onLoadStarted(Drawable drawable) {
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    public abstract void setResource(Z z);

    public ImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    public void onResourceReady(Z z, MessageMatcher<? super Z> messageMatcher) {
        // When matches returns true, setResource is skipped; with a null matcher the resource is
        // always set.
        if (messageMatcher != null && messageMatcher.matches(z, this)) {
            return;
        }
        setResource(z);
    }
}
