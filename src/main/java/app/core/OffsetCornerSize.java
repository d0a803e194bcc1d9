/*
 * A corner size worked out as another size plus a fixed offset, never below zero.
 */
package app.core;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize implements SizeCalculator {
    public final SizeCalculator wrapped;
    public final float offset;

    public OffsetCornerSize(float offset, SizeCalculator wrapped) {
        // If the wrapped size was also an offset, merge them into one offset.
        while (wrapped instanceof OffsetCornerSize) {
            offset += ((OffsetCornerSize) wrapped).offset;
            wrapped = ((OffsetCornerSize) wrapped).wrapped;
        }
        this.wrapped = wrapped;
        this.offset = offset;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        // A wrapped size of 4 with offset -6 gives max(0, -2) = 0.
        return Math.max(0, wrapped.getCornerSize(bounds) + offset);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OffsetCornerSize)) {
            return false;
        }
        OffsetCornerSize that = (OffsetCornerSize) o;
        return wrapped.equals(that.wrapped)
                && offset == that.offset;
    }

    @Override
    public int hashCode() {
        // Hashes the same two values that equals compares, which keeps the two consistent.
        return Arrays.hashCode(new Object[]{wrapped, offset});
    }
}
