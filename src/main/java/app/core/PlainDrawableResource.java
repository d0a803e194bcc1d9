/*
 * Resource for a drawable that the decoder was handed as it is: get returns a new constant-state
 * copy where the drawable has one, the size is its intrinsic width times height times four bytes
 * (at least 1), and recycle leaves the drawable alone because the resource does not own it.
 */
package app.core;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.drawable.DrawableResource;

public final class PlainDrawableResource extends DrawableResource<Drawable> {

    public PlainDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Override
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) this.drawable.getClass();
    }

    @Override
    public int getSize() {
        return Math.max(1, this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
        // The drawable belongs to the caller that supplied it.
    }
}
