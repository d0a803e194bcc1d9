/*
 * Strategy that reports whether it can handle an ImageFrame and builds a Drawable for one.
 */
package app.core;

import android.graphics.drawable.Drawable;

public interface DrawableProvider {
    boolean canHandle(ImageFrame imageFrame);

    Drawable createDrawable(ImageFrame imageFrame);
}
