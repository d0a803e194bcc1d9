/*
 * Image-load target for PictureGalleryFragment. The progress bar is made VISIBLE (0) when loading
 * starts and GONE (8) when loading finishes or fails, and a loaded Drawable goes into the
 * fragment's image view.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public final class ImageViewDrawableTarget extends AnimatableImageTarget {

    final PictureGalleryFragment fragment;

    public ImageViewDrawableTarget(PictureGalleryFragment fragment, ImageView imageView) {
        super(imageView);
        this.fragment = fragment;
    }

    @Override
    public final void setResource(Object resource) {
        // The resource must be a Drawable; it is set on the fragment's image view directly rather
        // than through the superclass.
        Drawable drawable = (Drawable)resource;
        PictureGalleryFragment.getImageView(this.fragment).setImageDrawable(drawable);
        PictureGalleryFragment.getProgressBar(this.fragment).setVisibility(View.GONE);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        PictureGalleryFragment.getProgressBar(this.fragment).setVisibility(View.GONE);
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        PictureGalleryFragment.getProgressBar(this.fragment).setVisibility(View.VISIBLE);
    }
}
