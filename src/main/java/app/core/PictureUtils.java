/*
 * Renders a Picture into a new Bitmap of the picture's size.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Picture;

public final class PictureUtils {

    public static Bitmap toBitmap(Picture picture) {
        return Bitmap.createBitmap(picture);
    }
}
