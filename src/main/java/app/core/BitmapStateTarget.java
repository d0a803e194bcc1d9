/*
 * Bitmap decoder subtype that adds one BitmapState, created fresh for each instance.
 */
package app.core;

import android.graphics.Bitmap;

public final class BitmapStateTarget extends BitmapSourceDecoder<Bitmap> {
    public final BitmapState state = new BitmapState();
}
