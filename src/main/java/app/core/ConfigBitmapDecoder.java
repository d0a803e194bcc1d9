/*
 * Bitmap decoder for API 26 and above that creates the target bitmap through BitmapUtils at the
 * input width and height.
 */
package app.core;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

@TargetApi(26)
public final class ConfigBitmapDecoder extends AbstractBitmapDecoder {
  @Override
  public final int decode(BitmapFactory.Options options, int inputImageWidth, int inputImageHeight) {
    Bitmap.Config config1 = options.outConfig;
    // outConfig is null when decoding did not fill it in, and ARGB_8888 is used then; otherwise
    // the decoded config is kept.
    return BitmapUtils.createBitmap(inputImageWidth, inputImageHeight, config1 == null ? Bitmap.Config.ARGB_8888 : config1);
  }

  public ConfigBitmapDecoder(BitmapConsumer bitmapConsumer, ValueSource valueSource, MaxiCodeStreamParser maxiCodeStreamParser) {
    super(bitmapConsumer, valueSource, maxiCodeStreamParser);
  }
}
