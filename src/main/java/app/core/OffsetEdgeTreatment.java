/*
 * Edge shape that wraps a TriangleEdgeShape and draws it with its center moved back by offset.
 */
package app.core;

public final class OffsetEdgeTreatment extends EdgeShape {
    public final TriangleEdgeShape delegate;
    public final float offset;

    public OffsetEdgeTreatment(TriangleEdgeShape delegate, float offset) {
        this.delegate = delegate;
        this.offset = offset;
    }

    @Override
    public final boolean requiresIntersection() {
        // getClass serves only to throw NullPointerException for a null delegate; the answer is
        // always true.
        delegate.getClass();
        return true;
    }

    /**
     * E.g. center 50 with offset 10 draws the delegate's edge at 40; length and interpolation pass
     * through unchanged.
     */
    @Override
    public final void buildEdgePath(float length, float center, float interpolation, PathBuilder path) {
        float shiftedCenter = center - offset;
        delegate.appendEdgePath(length, shiftedCenter, interpolation, path);
    }
}
