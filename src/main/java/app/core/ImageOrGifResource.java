/*
 * Holds exactly one of a bitmap resource or a GIF resource. The constructor throws
 * IllegalArgumentException when both or neither are given, so a reader can tell the kind by which
 * field is non-null.
 */
package app.core;

import android.graphics.Bitmap;
import com.bumptech.glide.load.resource.gif.GifDrawableResource;

public final class ImageOrGifResource {
   public final RecyclableResource<Bitmap> bitmapResource;
   public final RecyclableResource<GifDrawableResource> gifResource;

   public ImageOrGifResource(RecyclableResource<Bitmap> bitmapResource, RecyclableResource<GifDrawableResource> gifResource) {
      if (bitmapResource != null && gifResource != null) {
         throw new IllegalArgumentException("Can only contain either a bitmap resource or a gif resource, not both");
      } else if (bitmapResource == null && gifResource == null) {
         throw new IllegalArgumentException("Must contain either a bitmap resource or a gif resource");
      } else {
         this.bitmapResource = bitmapResource;
         this.gifResource = gifResource;
      }
   }
}
