/*
 * Decoding contract that turns a EncodedImage into a CloseableReference with a given bitmap
 * config. It has a second variant that also takes a sample size and a color space.
 */
package app.core;

import android.graphics.Bitmap;
import com.facebook.common.references.CloseableReference;
import android.graphics.ColorSpace;

public interface BitmapDecoder  {

     CloseableReference decode(com.facebook.imagepipeline.image.EncodedImage mUrl, Bitmap.Config bitmapConfig);

     CloseableReference decodeWithSampling(com.facebook.imagepipeline.image.EncodedImage mUrl, Bitmap.Config bitmapConfig,
                            int sampleSize, ColorSpace colorSpace) ;
}
