/*
 * Pool contract for reusing Bitmaps by size and config, with put, clear and memory trimming by
 * level.
 */
package app.core;

import android.graphics.Bitmap;

public interface BitmapPool {
    void clear();

    Bitmap getDirty(int width, int height, Bitmap.Config config);

    boolean put(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);

    void trimMemory(int level);
}
