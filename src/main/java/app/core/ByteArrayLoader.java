/*
 * Loader that casts its model to byte[] and wraps it in a DatabaseHolder with the argument 3.
 * Width and height are ignored. The nested factory ignores its context and registry and returns a
 * new loader on every build.
 */
package app.core;

import android.content.Context;

import java.io.InputStream;

public final class ByteArrayLoader implements ModelLoader2 {
  @Override
  public DataFetcher2 load(int width, int height, Object model) {
    byte[] bytes = (byte[]) model;
    return new DatabaseHolder(bytes, 3);
  }

  /**
   * Factory for loading {@link InputStream}s from byte[]s.
   */
  public static final class ByteArrayLoaderFactory implements ModelLoaderFactory2<byte[], InputStream> {
    @Override
    public ModelLoader2<byte[], InputStream> build(Context context, LoaderFactoryRegistry registry) {
      return new ByteArrayLoader();
    }
  }
}
