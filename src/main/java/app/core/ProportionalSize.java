/*
 * Scales a rectangle's shorter side by a fixed factor to produce a target size. Equality and hash
 * code depend only on that factor.
 */
package app.core;

import android.graphics.RectF;

import java.util.Arrays;

/**
 * Calculates target sizes as some proportion of a given min(width, height) value.
 */
public final class ProportionalSize implements SizeCalculator {
    public final float scale;

    public ProportionalSize(float f) {
        this.scale = f;
    }

    @Override
    public float getCornerSize(RectF rectF) {
        // Takes the smaller side, so a 200×100 rectangle with scale 0.5 gives min(200, 100) × 0.5
        // = 50.
        return Math.min(rectF.width(), rectF.height()) * this.scale;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProportionalSize)) {
            return false;
        }
        // Compares the scales with plain float equality, matching the hash in hashCode.
        return this.scale == ((ProportionalSize) obj).scale;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.scale)});
    }
}
