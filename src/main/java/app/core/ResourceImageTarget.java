/*
 * Receives images for RongXinImageView.loadResource (a masked drawable resource): the loaded
 * drawable is set on the first view; the second is the view the target is bound to (the same one
 * at the only call site). Unlike RongXinImageTarget it notifies no ready listener.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ResourceImageTarget extends AnimatableImageTarget<Drawable> {
    private final ImageView imageView;

    public ResourceImageTarget(ImageView imageView, ImageView view) {
        super(view);
        this.imageView = imageView;
    }

    @Override
    public void setResource(Drawable resource) {
        this.imageView.setImageDrawable(resource);
    }
}
