/*
 * Image target that casts each delivered resource to a Bitmap and sets it directly on its
 * ImageView.
 */
package app.core;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class BitmapTarget extends AnimatableImageTarget {
    @Override
    public final void setResource(Object resource) {
        ((ImageView) this.view).setImageBitmap((Bitmap) resource);
    }

    public BitmapTarget(ImageView imageView) {
        super(imageView);
    }
}
