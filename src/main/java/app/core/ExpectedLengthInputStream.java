/*
 * Wraps a stream whose total length is known and throws an IOException if the stream ends before
 * that many bytes were read. Every read path passes its result through checkBytesRead, which adds
 * non-negative counts to bytesRead and checks the remainder at end of stream.
 */
package app.core;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExpectedLengthInputStream extends FilterInputStream {
    public final long expectedLength;
    public int bytesRead;

    public ExpectedLengthInputStream(InputStream in, long expectedLength) {
        super(in);
        this.expectedLength = expectedLength;
    }

    @Override
    public synchronized int read() throws IOException {
        int result = super.read();
        // The single-byte read reports 1 for each byte and -1 at the end.
        checkBytesRead(result >= 0 ? 1 : -1);
        return result;
    }

    @Override
    public int read(byte[] b) throws IOException {
        // Delegates to the three-argument read, so each byte is counted exactly once.
        return read(b, 0, b.length);
    }

    @Override
    public synchronized int read(byte[] b, int off, int len) throws IOException {
        int result = super.read(b, off, len);
        checkBytesRead(result);
        return result;
    }

    /**
     * See {@link #checkBytesRead} if override this method.
     */
    @Override
    public synchronized int available() throws IOException {
        // Reports the larger of the bytes still expected and the bytes the wrapped stream says are
        // ready, cast to int.
        return (int) Math.max(expectedLength - bytesRead, in.available());
    }

    public void checkBytesRead(int read) throws IOException {
        if (read >= 0) {
            this.bytesRead += read;
        } else { // Unexpected end of input.
            // Example: with expectedLength 100, 60 bytes read and then -1 leaves 40 remaining and
            // throws; with all 100 read, -1 returns normally.
            long remainingBytes = this.expectedLength - this.bytesRead;
            if (remainingBytes > 0) {
                throw new IOException("Failed to read all expected data"
                        + ", expected: " + this.expectedLength
                        + ", but read: " + this.bytesRead);
            }
        }
    }
}
