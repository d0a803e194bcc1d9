/*
 * Holds a sticker view and its x/y offset; every instance shares the static matrix.
 */
package app.core;

import android.graphics.Matrix;

import me.minetsh.imaging.view.IMGStickerView;

public final class StickerTransform {
    public static final Matrix tempMatrix = new Matrix();
    public IMGStickerView stickerView;
    public float offsetX;
    public float offsetY;
}
