/*
 * Image-loading target for a MomentPictureFragment: it shows the fragment's progress bar when a
 * load starts, puts the loaded drawable into its image view, and hides the progress bar on success
 * or failure.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public final class DrawableImageTarget2 extends AnimatableImageTarget {
    /**
     * The fragment's image view and progress bar are reached through its static accessors.
     */
    final MomentPictureFragment owner;

    /**
     * Creates a target that updates the given fragment's views.
     *
     * @param momentPictureFragment fragment whose image view and progress bar are updated.
     * @param img ImageView for image loading target.
     */
    public DrawableImageTarget2(MomentPictureFragment momentPictureFragment, ImageView img) {
        super(img);
        this.owner = momentPictureFragment;
    }

    @Override
    public final void setResource(Object resource) {
        // The resource is cast directly, so the load must produce a Drawable.
        Drawable drawable = (Drawable) resource;
        MomentPictureFragment.getImageView(this.owner).setImageDrawable(drawable);
        MomentPictureFragment.getProgressBar(this.owner).setVisibility(View.GONE);
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // The default failure handling runs first, then the progress bar is hidden.
        super.onLoadFailed(drawable);
        MomentPictureFragment.getProgressBar(this.owner).setVisibility(View.GONE);
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
        super.onLoadStarted(drawable);
        MomentPictureFragment.getProgressBar(this.owner).setVisibility(View.VISIBLE);
    }
}
