/*
 * Corner size that ignores the bounds and always returns the radius given at construction. equals
 * compares radii with ==, and hashCode hashes the same float, so equal radii give equal,
 * same-hashing instances.
 */
package app.core;

import android.graphics.RectF;

import java.util.Arrays;

public final class FixedCornerSize implements SizeCalculator {
    public final float radius;

    public FixedCornerSize(float f) {
        this.radius = f;
    }

    @Override // app.core.SizeCalculator
    public final float getCornerSize(RectF rectF) {
        return this.radius;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedCornerSize)) {
            return false;
        }
        return this.radius == ((FixedCornerSize) obj).radius;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.radius)});
    }
}
