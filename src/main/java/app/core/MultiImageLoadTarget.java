/*
 * Shows a loaded bitmap in one image view of a MultiImageView. The bitmap is cropped when either
 * side exceeds the limit that MultiImageView.getMaxPictureSize returns.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.yuntongxun.plugin.circle.view.imageView.ColorFilterImageView;
import com.yuntongxun.plugin.circle.view.imageView.MultiImageView;

public final class MultiImageLoadTarget extends com.bumptech.glide.request.target.SimpleTarget {
    final MultiImageView multiImageView;
    final ImageView imageView;

    public MultiImageLoadTarget(MultiImageView multiImageView, ColorFilterImageView colorFilterImageView) {
        super();
        this.multiImageView = multiImageView;
        this.imageView = colorFilterImageView;
    }

    /**
     * Does nothing, so the view keeps its last bitmap after the load is cleared.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition typed) {
        // The cast throws ClassCastException if the loaded resource is not a Bitmap.
        Bitmap bitmap = (Bitmap) obj;
        if (bitmap.getHeight() > MultiImageView.getMaxPictureSize(this.multiImageView) || bitmap.getWidth() > MultiImageView.getMaxPictureSize(this.multiImageView)) {
            // Crop the bitmap to the maximum size from the top-left corner.
            int i = bitmap.getHeight() > MultiImageView.getMaxPictureSize(this.multiImageView) ? MultiImageView.getMaxPictureSize(this.multiImageView) : bitmap.getHeight();
            // Each side is cut to the smaller of itself and the limit. With a limit of 500, an 800
            // by 300 bitmap becomes 500 by 300, keeping the left part.
            this.imageView.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth() > MultiImageView.getMaxPictureSize(this.multiImageView) ? MultiImageView.getMaxPictureSize(this.multiImageView) : bitmap.getWidth(), i));
        } else {
            this.imageView.setImageBitmap(bitmap);
        }
    }
}
