/*
 * Keeps keyed tags and a set of closeables, all closed once the holder is cleared. Tags are set
 * once per key through setTagIfAbsent and read with getTag, both under the tag map's lock. clear
 * sets the cleared flag, closes every tag value that is Closeable and every registered closeable,
 * then calls the onCleared hook for subclasses.
 */
package app.core;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public abstract class CloseableTagHolder {
  private  final Map<String, Object> mBagOfTags = new HashMap<>();
  /**
   * LinkedHashSet keeps insertion order, so clear closes the closeables in the order they were
   * added.
   */
  private final Set<Closeable> mCloseables = new LinkedHashSet<>();
  /**
   * Volatile, so a setTagIfAbsent on another thread sees that clear has run and closes the value
   * it returns.
   */
  private volatile boolean mCleared = false;

  /**
   * Marks this holder as cleared, closes every closeable tag and closeable, then calls {@link #onCleared()}.
   */
  public final void clear() {
    // The flag is set before closing, so a tag added while clear is running is closed by
    // setTagIfAbsent itself.
    mCleared = true;
    if (mBagOfTags != null) {
      synchronized (mBagOfTags) {
        for (Object value : mBagOfTags.values()) {
          closeWithRuntimeException(value);
        }
      }
    }
    if (mCloseables != null) {
      synchronized (mCloseables) {
        for (Closeable closeable : mCloseables) {
          closeWithRuntimeException(closeable);
        }
      }
    }
    onCleared();
  }

  /**
   * Sets a tag associated with this object. If the tag with the same key was already set, the previous value is
   * returned.
   *
   * @param value the value set to the tag.
   * @param key   the key which used to a retrieve the tag
   * @return the value already associated with the key, or the value that has just been set.
   */
  public final Object setTagIfAbsent(Object value, String key) {
    Object previous;
    synchronized (mBagOfTags) {
      previous = mBagOfTags.get(key);
      // The first value wins: a later call with the same key leaves the map as it is and returns
      // the stored value. A null value is stored but counts as absent next time.
      if (previous == null) {
        mBagOfTags.put(key, value);
      }
    }
    Object result = previous == null ? value : previous;
    // clear would never reach a tag set after it, so the tag is closed here at once and still
    // returned.
    if (mCleared) {
      closeWithRuntimeException(result);
    }
    return result;
  }

  /**
   * Retrieves the tag associated with the given key.
   *
   * @param key the key
   * @param <T> the generic type of the stored value
   * @return the tag value or null.
   */
  public final <T> T getTag(String key) {
    Map<String, Object> map = mBagOfTags;
    if (map == null) {
      return null;
    }
    synchronized (map) {
      return (T) map.get(key);
    }
  }

  /**
   * Called when the holder is not needed anymore.
   */
  public void onCleared() {
  }

  /**
   * Objects that are not Closeable, null included, are ignored; an IOException from close is
   * rethrown inside a RuntimeException, which stops clear before the remaining items.
   */
  public static void closeWithRuntimeException(Object obj) {
    if (obj instanceof Closeable) {
      try {
        ((Closeable) obj).close();
      } catch (IOException e) {
        throw new RuntimeException((Throwable) e);
      }
    }
  }
}
