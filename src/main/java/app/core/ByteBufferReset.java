/*
 * Resets the buffer to status 2, with an empty data array and zero length.
 */
package app.core;

public final class ByteBufferReset extends ByteBufferBase {

    @Override
    public final void reset() throws Exception {
        this.status = 2;
        this.data = new byte[0];
        this.length = 0;
    }
}
