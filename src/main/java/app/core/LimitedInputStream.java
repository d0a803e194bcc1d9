/*
 * Wraps a buffered stream so that, after mark, reads, skips and available are capped by a byte
 * budget taken from the mark argument, and reset lifts the cap again. Each read or skip first
 * trims its request with clampToLimit, then subtracts what was actually consumed, so the budget
 * follows real progress.
 */
package app.core;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {
  // Integer.MIN_VALUE means no limit is set
  public int limit;

  public LimitedInputStream(SafeBufferedInputStream in) {
    super(in);
    this.limit = Integer.MIN_VALUE;
  }

  public final void consumeLimit(long consumed) {
    // The update is skipped when there is no limit, or when a read hit end of stream and returned
    // -1, so end of stream never raises the budget.
    if (this.limit != Integer.MIN_VALUE && consumed != -1L) this.limit = (int)((long)this.limit - consumed);
  }

  public final long clampToLimit(long amountRequested) {
    // A spent budget returns -1, which the reads pass on as end of stream; with a limit of 5, a
    // request of 8 gets 5.
    if (this.limit == 0) return -1L;
    else if ((this.limit == Integer.MIN_VALUE) || (amountRequested <= (long) this.limit)) return amountRequested;
    else return (long)this.limit;
  }

  @Override
  public final int read() throws IOException {
    if (clampToLimit(1L) == -1L) return -1;
    int value = super.read();
    consumeLimit(1L);
    return value;
  }

  @Override
  public final int read(byte[] b, int off, int len) throws IOException {
    int allowed = (int)clampToLimit((long)len);
    if (allowed == -1) return -1;
    int read = super.read(b, off, allowed);
    consumeLimit(read);
    return read;
  }

  @Override
  public final int available() throws IOException {
    if (this.limit==Integer.MIN_VALUE)
      return super.available();
    else return  Math.min(this.limit, super.available());
  }

  @Override
  public final void mark(int readlimit) {
    super.mark(readlimit);
    // The mark's read limit becomes the budget, so reads after mark stop after that many bytes.
    this.limit = readlimit;
  }

  @Override
  public final void reset() throws java.io.IOException {
    super.reset();
    this.limit = Integer.MIN_VALUE;
  }

  @Override
  public final long skip(long len) throws IOException {
    long skipped = clampToLimit(len);
    if (skipped==-1L) return 0L;
    skipped = super.skip(skipped);
    consumeLimit(skipped);
    return skipped;
  }
}
