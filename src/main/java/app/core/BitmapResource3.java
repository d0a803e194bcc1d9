/*
 * Image frame that exposes its bitmap, a wrapped bitmap resource and dimensions.
 */
package app.core;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;

public interface BitmapResource3 extends ImageFrame {
    Bitmap getBitmap();

    CloseableReference<Bitmap> getBitmapResource();

    int getHeight2();

    int getWidth2();
}
