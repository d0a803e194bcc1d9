/*
 * Scores an entry by the byte count of its PooledByteBuffer; other object types throw
 * ClassCastException.
 */
package app.core;

import com.facebook.common.memory.PooledByteBuffer;

public final class PooledByteBufferSizer implements Scorer {
    @Override
    public final int score(final Object buffer) {
        return ((PooledByteBuffer) buffer).size();
    }
}
