/*
 * Turns a File model into a ByteBuffer for the image loading pipeline. buildLoadData keys each
 * load by an ObjectKey of the file and pairs it with a fetcher. The fetcher reads the whole file
 * inside loadData and reports either the buffer or the IOException to the callback. The factory
 * returns a new loader on every build.
 */
package app.core;

import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import android.util.Log;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class FileByteBufferLoader implements ModelLoader {

  public static final class FileByteBufferLoaderFactory implements ModelLoaderFactory<File, ByteBuffer> {
    @Override
    public ModelLoader<File, ByteBuffer> build(MultiModelLoaderFactory multiFactory) {
      return new FileByteBufferLoader();
    }

    @Override
    public final void teardown() {
        // The factory holds nothing to release.
    }
  }

  public static final class ByteBufferFileFetcher implements DataFetcher<ByteBuffer> {
    public final File file;

    public ByteBufferFileFetcher(File file) {
      this.file = file;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super ByteBuffer> callback) {
      try {
        // The read happens on the calling thread, and the callback is invoked before loadData
        // returns.
        callback.onDataReady(ByteBufferUtil.fromFile(file));
      } catch (IOException e) {
        // The failure is logged only when debug logging is enabled for this tag, but onLoadFailed
        // is always called.
        if (Log.isLoggable("ByteBufferFileLoader", Log.DEBUG)) {
          Log.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e);
        }
        callback.onLoadFailed(e);
      }
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }

    @Override
    public DataSource getDataSource() {
      // Reports the data as coming from local storage.
      return DataSource.LOCAL;
    }
  }

  @Override
  public LoadData buildLoadData(Object model, int width, int height,
      Options options) {
    File file = (File) model;
    return new LoadData<>(new ObjectKey(file), new ByteBufferFileFetcher(file));
  }

  @Override
  public boolean handles(Object object) {
    return true;
  }
}
