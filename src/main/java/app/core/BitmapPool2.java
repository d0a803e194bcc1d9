/*
 * Hands out bitmaps sized from a byte count and recycles them on release, tracking every live
 * bitmap by identity so distinct bitmaps never merge as equal entries.
 */
package app.core;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class BitmapPool2 implements BitmapConsumer {
    public final Set<Bitmap> bitmaps;

    public BitmapPool2() {
        Set<Bitmap> set = Collections.newSetFromMap(new IdentityHashMap<>());
        Preconditions.checkExpressionValue(set, "newIdentityHashSet(...)");
        this.bitmaps = set;
    }

    @Override
    public final void release(Object value) {
        Bitmap bitmap = (Bitmap) value;
        Preconditions.checkParameter(bitmap, "value");
        this.bitmaps.remove(bitmap);
        bitmap.recycle();
    }

    @Override
    public final Object get(int size) {
        // RGB_565 takes two bytes per pixel, so one column of ceil(size/2) rows covers at least
        // size bytes; size 7 gives 4 rows, 8 bytes.
        Bitmap createBitmap = Bitmap.createBitmap(1, (int) Math.ceil(size / 2.0), Bitmap.Config.RGB_565);
        Preconditions.checkExpressionValue(createBitmap, "createBitmap(...)");
        this.bitmaps.add(createBitmap);
        return createBitmap;
    }
}
