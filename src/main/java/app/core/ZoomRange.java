/*
 * Holds a maximum and minimum zoom ratio. computeLinearZoom fixes the ratio at 1.0 and maps it
 * onto a linear zoom between 0 and 1.
 */
package app.core;

public final class ZoomRange {
    public final float maxZoom;
    public final float minZoom;
    public float zoomRatio;
    public float linearZoom;

    public ZoomRange(float maxRatio, float minRatio) {
        this.maxZoom = maxRatio;
        this.minZoom = minRatio;
    }

    public final float getLinearZoom() {
        return this.linearZoom;
    }

    public final float getMaxZoom() {
        return this.maxZoom;
    }

    public final float getMinZoom() {
        return this.minZoom;
    }

    public final float getZoomRatio() {
        return this.zoomRatio;
    }

    /**
     * Throws unless 1.0 lies within [minZoom, maxZoom]. The linear value interpolates on
     * reciprocals: with min 0.5 and max 4, (1 - 2) / (0.25 - 2) = 0.571. Equal bounds or a min of
     * 1 give 0, and a max of 1 gives 1.
     */
    public final void computeLinearZoom() throws IllegalArgumentException {
        float max = this.maxZoom;
        float min = this.minZoom;
        if (1.0f <= max && 1.0f >= min) {
            this.zoomRatio = 1.0f;
            if (max != min) {
                if (1.0f != max) {
                    if (1.0f != min) {
                        float inverseMin = 1.0f / min;
                        this.linearZoom = (1.0f - inverseMin) / ((1.0f / max) - inverseMin);
                        return;
                    } else {
                        this.linearZoom = 0.0f;
                        return;
                    }
                } else {
                    this.linearZoom = 1.0f;
                    return;
                }
            }
            this.linearZoom = 0.0f;
            return;
        }
        throw new IllegalArgumentException("Requested zoomRatio 1.0 is not within valid range [" + min + " , " + max + "]");
    }
}
