/*
 * Wraps a non-null Bitmap together with the pool it belongs to. recycle hands the bitmap back to
 * that pool rather than freeing it. getSize reports its size through CollectionUtil, and
 * initialize calls prepareToDraw.
 */
package app.core;

import com.bumptech.glide.util.Util;
import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.Resource;

public final class BitmapResource implements Resource, Initializer {
   public final Bitmap bitmap;
   public final BitmapPool bitmapPool;

   public BitmapResource(Bitmap bitmap, BitmapPool bitmapPool) {
      Preconditions.checkNotNull(bitmap, "Bitmap must not be null");
      this.bitmap = bitmap;
      Preconditions.checkNotNull(bitmapPool, "BitmapPool must not be null");
      this.bitmapPool = bitmapPool;
   }

   public static BitmapResource wrap(Bitmap bitmap, BitmapPool bitmapPool) {
      // Returns null for a null bitmap, whereas the constructor rejects null through Preconditions.
      return bitmap == null ? null : new BitmapResource(bitmap, bitmapPool);
   }
   @Override
   public Class<Bitmap> getResourceClass() {
      return Bitmap.class;
   }

   @Override
   public Object get() {
      return bitmap;
   }

   @Override
   public int getSize() {
      return Util.getBitmapByteSize(bitmap);
   }

   @Override
   public void recycle() {
      bitmapPool.put(bitmap);
   }

   @Override
   public void initialize() {
      bitmap.prepareToDraw();
   }
}
