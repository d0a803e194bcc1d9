/*
 * Bundles the GIF loading pieces that share one BitmapPool: a stream decoder, a file decoder built
 * on that same stream decoder, a GIF encoder and a source encoder. Each getter returns the
 * instance created in the constructor, so every caller shares the same objects.
 */
package app.core;

import android.content.Context;
import com.bumptech.glide.load.resource.gif.GifDrawableResource;

import java.io.File;
import java.io.InputStream;

public final class ImageModelFactory implements ResourceSource<InputStream, GifDrawableResource> {
  public final GifFrameDecoder streamDecoder;
  public final FileStreamDecoder<GifDrawableResource> fileDecoder;
  public final GifEncoder encoder;
  public final Preconditions2 sourceEncoder;

  public ImageModelFactory(Context context, BitmapPool bitmapPool) {
    streamDecoder = new GifFrameDecoder(context, bitmapPool);
    // The file decoder wraps the same stream decoder instance, so file and stream loads share its
    // context and pool.
    fileDecoder = new FileStreamDecoder<>(streamDecoder);
    encoder = new GifEncoder(bitmapPool);
    sourceEncoder = new Preconditions2();
  }

  @Override
  public ResourceDecoder2<InputStream, GifDrawableResource> createLoader() {
    return streamDecoder;
  }

  @Override
  public ResourceDecoder2<File, GifDrawableResource> createFileLoader() {
    return fileDecoder;
  }

  @Override
  public StreamEncoder<InputStream> createDataSource() {
    return sourceEncoder;
  }

  @Override
  public ResourceEncoder2<GifDrawableResource> createEncoder() {
    return encoder;
  }
}
