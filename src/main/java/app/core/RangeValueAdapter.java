/*
 * Exposes the currentDelay of an OnDemandAnimationFrames as a bounded value whose maximum is
 * frameDelay. Each change is pushed to the frames' backend when one exists.
 */
package app.core;

public final class RangeValueAdapter implements RangeValue {
    public final OnDemandAnimationFrames frames;
    public final int max;

    public RangeValueAdapter(OnDemandAnimationFrames onDemandAnimationFrames) {
        this.frames = onDemandAnimationFrames;
        // Captured once, so later changes to frameDelay are not seen by getMax.
        this.max = onDemandAnimationFrames.frameDelay;
    }

    @Override // app.core.RangeValue
    public final int getMax() {
        return this.max;
    }

    @Override // app.core.RangeValue
    public final int getValue() {
        return this.frames.currentDelay;
    }

    @Override // app.core.RangeValue
    public final void setValue(int i) {
        if (i == this.frames.currentDelay) {
            return;
        }
        // Clamps to 1..frameDelay: with frameDelay 10, setValue(15) stores 10 and setValue(0)
        // stores 1.
        this.frames.currentDelay = RangeUtils.coerceIn(i, 1, this.frames.frameDelay);
        Backend backend = this.frames.getBackend();
        if (backend != null) {
            backend.setCurrent(this.frames.currentDelay);
        }
    }
}
