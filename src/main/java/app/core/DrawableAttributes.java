/*
 * Holds optional drawable settings and applies only those that were set, ignoring a null drawable.
 * For alpha, dither and filterBitmap, -1 means unset; for dither and filterBitmap, 0 means false
 * and any other value true. hasColorFilter gates the filter on its own, so a null filter can still
 * be applied to clear an existing one.
 */
package app.core;

import android.annotation.SuppressLint;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public final class DrawableAttributes {
    public int alpha = -1;
    public ColorFilter colorFilter;
    public int dither = -1;
    public int filterBitmap = -1;
    public boolean hasColorFilter;


    @SuppressLint("Range")
    public final void applyTo(Drawable drawable) {
        if (drawable != null) {
            if (this.alpha != -1) {
                drawable.setAlpha(this.alpha);
            }

            if (this.hasColorFilter) {
                drawable.setColorFilter(this.colorFilter);
            }

            if (this.dither != -1) {
                drawable.setDither(this.dither != 0);
            }

            if (this.filterBitmap != -1) {
                drawable.setFilterBitmap(this.filterBitmap != 0);
            }
        }

    }
}
