/*
 * Immutable value holder for a zoom ratio, its maximum and minimum, and a linear zoom value, with
 * value-based equality, hashing and a readable string form.
 */
package app.core;

public final class ZoomState {
    public final float linearZoom;
    public final float maxZoomRatio;
    public final float minZoomRatio;
    public final float zoomRatio;

    public ZoomState(float zoomRatio, float maxZoomRatio, float minZoomRatio, float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ZoomState) {
            ZoomState other = (ZoomState) object;
            // Compares raw bit patterns rather than using ==, so NaN equals NaN while 0.0f and
            // -0.0f are unequal; hashCode uses the same bits, so the two stay consistent.
            if (Float.floatToIntBits(this.zoomRatio) == Float.floatToIntBits(other.zoomRatio)
                    && Float.floatToIntBits(this.maxZoomRatio) == Float.floatToIntBits(other.maxZoomRatio)
                    && Float.floatToIntBits(this.minZoomRatio) == Float.floatToIntBits(other.minZoomRatio)
                    && Float.floatToIntBits(this.linearZoom) == Float.floatToIntBits(other.linearZoom)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int zoomBits = Float.floatToIntBits(this.zoomRatio);
        int maxBits = Float.floatToIntBits(this.maxZoomRatio);
        int minBits = Float.floatToIntBits(this.minZoomRatio);
        int linearBits = Float.floatToIntBits(this.linearZoom);
        // Folds the four bit patterns in field order: xor with 1000003, multiply by 1000003, xor
        // the next field, and repeat; int overflow wraps silently, which does no harm in a hash.
        return (((zoomBits ^ 1000003) * 1000003 ^ maxBits) * 1000003 ^ minBits) * 1000003 ^ linearBits;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Output looks like ImmutableZoomState{zoomRatio=.., maxZoomRatio=.., minZoomRatio=..,
        // linearZoom=..}, with the fields in that order.
        builder.append("ImmutableZoomState{zoomRatio=");
        builder.append(this.zoomRatio);
        builder.append(", maxZoomRatio=");
        builder.append(this.maxZoomRatio);
        builder.append(", minZoomRatio=");
        builder.append(this.minZoomRatio);
        builder.append(", linearZoom=");
        builder.append(this.linearZoom);
        builder.append("}");
        return builder.toString();
    }
}
