/*
 * Image store keyed by position that holds closeable bitmap references, with separate access to a
 * current and a spare reference.
 */
package app.core;

import android.graphics.Bitmap;
import com.facebook.common.references.CloseableReference;

/**
 * 图片缓存接口
 */
public interface ImageCache {
  void clear();

  void put(int position, CloseableReference closeableReference);

  boolean contains(int position);

  CloseableReference<Bitmap> get(int position);

  void set(int position, CloseableReference closeableReference);

  CloseableReference getCurrent();

  CloseableReference getSpare();
}
