/*
 * Contract for a memory cache that accepts values through put and trims itself for a given memory
 * level.
 */
package app.core;

public interface MemoryCache {
  void a();

  <T> T b(int size, Class<T> type);

  Object c();

  <T> void put(T value);

  /**
   * Trims the current memory cache according to the given level.
   */
  void trimMemory(int level);
}
