/*
 * Creates a DefaultCloseableReference for a width, height and bitmap config.
 */
package app.core;

import android.graphics.Bitmap;

public abstract class BitmapPoolFactory {
    public abstract DefaultCloseableReference createPool(int width, int height, Bitmap.Config config);
}
