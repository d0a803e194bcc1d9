/*
 * A BufferBase subtype with a per-thread instance held in addressWrapper.
 */
package app.core;

import java.nio.ByteBuffer;

public final class ReusableBuffer extends BufferBase {
    private boolean justCalc;
    public boolean reused;
    private static final ThreadLocal<ReusableBuffer> addressWrapper = new ThreadLocal<ReusableBuffer>() {
        @Override // java.lang.ThreadLocal
        public final ReusableBuffer initialValue() {
            ReusableBuffer reusableBuffer = new ReusableBuffer(0);
            reusableBuffer.reused = true;
            return reusableBuffer;
        }
    };
    public ByteBuffer buffer = null;
    private int len = 0;
    protected int address = 0;

    /**
     * Sets both reused and justCalc, which the int constructor leaves false.
     */
    public ReusableBuffer() {
        this.reused = true;
        this.justCalc = true;
    }

    public ReusableBuffer(int i) {
    }
}
