/*
 * Each thread gets its own 16,384-byte heap buffer on its first get.
 */
package app.core;

import java.nio.ByteBuffer;

public final class ByteBufferLocal extends ThreadLocal<ByteBuffer> {

  @Override
  public ByteBuffer initialValue() {
    return ByteBuffer.allocate(16384);
  }

}
