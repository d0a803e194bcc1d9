/*
 * Interface for a bitmap source that is configured with frames and caches, sized, asked for
 * bitmaps as ImageReference objects, and stopped or recycled.
 */
package app.core;

import android.graphics.Bitmap;

public interface BitmapSource2 {
    ImageReference<Bitmap> loadBitmap(int i, int i2, int i3);

    void onStop();

    void recycle();

    void setSize(int i, int i2);

    void configure(FrameSource frameSource, ImageCache imageCache, ResourceCache resourceCache, int i);
}
