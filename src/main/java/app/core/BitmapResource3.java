/*
 * Image frame that exposes its bitmap, a wrapped bitmap resource and dimensions.
 */
package app.core;

import android.graphics.Bitmap;

import app.core.s30;

public interface BitmapResource3 extends ImageFrame {
    Bitmap getBitmap();

    s30<Bitmap> getBitmapResource();

    int getHeight2();

    int getWidth2();
}
