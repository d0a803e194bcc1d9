/*
 * get hands out the calling thread's 16 KB buffer from a shared ByteBufferLocal; accept casts the
 * value and returns true for any ByteBuffer.
 */
package app.core;

import java.nio.ByteBuffer;

public final class ByteBufferPool implements ValueSource {

  public static final ByteBufferLocal pool = new ByteBufferLocal();

  @Override
  public boolean accept(Object value) {
    final ByteBuffer buffer = (ByteBuffer) value;
    return true;
  }

  @Override
  public Object get() {
    return pool.get();
  }
}
