/*
 * Holds the BitmapRecycler that pooled GIF frame bitmaps are returned to.
 */
package app.core;

public final class GifBitmapProvider implements GifFrameBuffer.BitmapProvider {
    public final BitmapRecycler pool;

    public GifBitmapProvider(BitmapRecycler pool) {
        this.pool = pool;
    }
}
