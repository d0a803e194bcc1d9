/*
 * Keeps CloseableResult values by CacheEntry in a HashMap, with every access synchronized on the
 * cache. get returns a retained result only while it is valid and drops closed entries as it finds
 * them. put never inserts; it removes an existing entry whose reference holds the very same value
 * object as the given one.
 */
package app.core;

import java.util.HashMap;
import java.util.Objects;

public final class ReferenceCache {

  /**
   * 来一份缓存吧～
   */
  public final HashMap <CacheEntry, CloseableResult> mCache;

  public ReferenceCache() {
    mCache = new HashMap<>();
  }

  /** 取出仍然有效的缓存项 */
  public synchronized CloseableResult get(final CacheEntry key) {
    Objects.requireNonNull(key);
    CloseableResult result = mCache.get(key);
    if (result != null) {
      // Locking the result too keeps the validity check and retain together, so the result cannot
      // close between them; a missing key returns null.
      synchronized (result) {
        if (CloseableResult.isValid(result)) {
          return CloseableResult.retain(result);
        }
        // 引用已关闭，移除
        mCache.remove(key);
        LogUtil.logWarnFormat(ReferenceCache.class, "Found closed reference %d for key %s (%d)",
                System.identityHashCode(result), key.getCacheKey(), System.identityHashCode(key));
        return null;
      }
    }
    return result;
  }

  /**
   * 若缓存中的值与传入的值指向同一对象，则移除该项
   */
  public synchronized void put(final CacheEntry key, CloseableResult value) {
    Objects.requireNonNull(key);
    Objects.requireNonNull(value);
    // An already closed value is rejected with IllegalArgumentException before the map is read.
    if (!CloseableResult.isValid(value)) {
      throw new IllegalArgumentException();
    }

    CloseableResult oldRef = mCache.get(key);
    if (oldRef == null) {
      return;
    }

    // 复制两份引用用于比较
    final ValueReference oldRefClone = ValueReference.copyOf(oldRef.reference);
    final ValueReference newRefClone = ValueReference.copyOf(value.reference);
    // Values are compared by identity; a null copy or a different value leaves the map unchanged.
    // The finally block closes both copies on every path; the cached result is closed, and
    // logCount runs, only after a removal.
    try {
      if (oldRefClone == null || newRefClone == null) {
        return;
      }
      if (oldRefClone.getValue() != newRefClone.getValue()) {
        return;
      }
      mCache.remove(key);
      oldRef.close();
    } finally {
      ValueReference.closeQuietly(newRefClone);
      ValueReference.closeQuietly(oldRefClone);
    }
    logCount();
  }

  public synchronized void logCount() {
    LogUtil.logVerbose(ReferenceCache.class, mCache.size(), "Count = %d");
  }
}
