/*
 * Wraps a non-null Bitmap as a recyclable resource that reports its byte size and, when recycled,
 * offers the bitmap back to a pool for reuse.
 */
package app.core;

import com.bumptech.glide.util.Util;
import android.graphics.Bitmap;

public final class BitmapResource2 implements RecyclableResource {

  public final Bitmap bitmap;
  public final BitmapPool pool;

  public BitmapResource2(Bitmap bitmap, BitmapPool pool) {
    if (bitmap == null) {
      throw new NullPointerException("Bitmap must not be null");
    }
    if (pool == null) {
      throw new NullPointerException("BitmapPool must not be null");
    }
    this.bitmap = bitmap;
    this.pool = pool;
  }

  @Override
  public final Object get() {
    return bitmap;
  }

  @Override
  public final int getSize() {
    return Util.getBitmapByteSize(bitmap);
  }

  @Override
  public final void recycle() {
    // The pool may refuse the bitmap, and only then is it recycled directly, so a bitmap the pool
    // accepted stays usable for its next owner.
    if (!pool.put(bitmap)) {
        bitmap.recycle();
    }
  }
}
