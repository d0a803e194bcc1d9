/*
 * Creates and recycles RGB_565 bitmaps for a pool.
 */
package app.core;

import android.graphics.Bitmap;

public final class BitmapPooler implements BitmapConsumer {

   @Override
   public final void release(Object obj) {
      Bitmap value = (Bitmap) obj;
      value.recycle();
   }

   @Override
   public final Object get(int maxSize) {
      // Two bytes per RGB_565 pixel in a one-pixel-wide column give at least maxSize bytes; for
      // example, maxSize 5 gives height 3 and 6 bytes.
      Bitmap bitmap = Bitmap.createBitmap(1, (int) Math.ceil((double) maxSize / (double) 2), Bitmap.Config.RGB_565);
      return bitmap;
   }
}
