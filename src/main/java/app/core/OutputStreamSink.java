/*
 * Adapts an OutputStream to the Sink interface. write2 drains byteCount bytes from the head of the
 * source buffer's segment chain into the stream, checking the shared timeout before each segment
 * and recycling every segment it empties.
 */
package app.core;

import java.io.IOException;
import okio.Timeout;
import java.io.OutputStream;

public final class OutputStreamSink implements Sink {
  public final OutputStream out;
  public final SocketAsyncTimeout timeout;

  public OutputStreamSink(SocketAsyncTimeout timeout, OutputStream out) {
    this.timeout = timeout;
    this.out = out;
  }

  @Override public void write2(okio.a source, long byteCount) throws IOException {
    OkioUtil.checkOffsetAndCount(source.e, 0, byteCount);
    while (byteCount > 0) {
      timeout.throwIfReached();
      BufferSegment head = source.d;
      // Copies at most the readable bytes of the head segment, so a write that spans segments
      // loops: 10 bytes over segments holding 6 and 8 copies 6, then 4.
      int toCopy = (int) Math.min(byteCount, head.limit - head.pos);
      out.write(head.data, head.pos, toCopy);

      head.pos += toCopy;
      byteCount -= toCopy;
      source.e -= toCopy;

      if (head.pos == head.limit) {
        source.d = head.pop();
        ObjectPool.recycle(head);
      }
    }
  }

  @Override public void flush() throws IOException {
    out.flush();
  }

  @Override public void close() throws IOException {
    out.close();
  }

  @Override public Timeout timeout() {
    return timeout;
  }

  @Override public String toString() {
    return "sink(" + out + ")";
  }
}
