/*
 * Interpolator whose getValue() and getInterpolation() pass straight to activeInterpolator. In
 * this code that is always the one TrapezoidInterpolator built in the constructor. startFling()
 * reuses that instance and gives it a positive distance plus a reversed flag instead of a signed
 * distance.
 */
package app.core;

import android.view.animation.BaseInterpolator;

public final class FlingInterpolator extends BaseInterpolator {
    public final TrapezoidInterpolator springInterpolator;
    public ActiveInterpolator activeInterpolator;
    public SpringInterpolator callback;

    public FlingInterpolator() {
        TrapezoidInterpolator interpolator = new TrapezoidInterpolator();
        interpolator.reversed = false;
        this.springInterpolator = interpolator;
        this.activeInterpolator = this.springInterpolator;
    }

    public final float getValue() {
        return this.activeInterpolator.getValue();
    }

    public final void startFling(float startValue, float endValue, float absSpeed, float springStartTime, float springTimeLength, float springEndStartTime) {
        TrapezoidInterpolator springInterpolator = this.springInterpolator;
        this.activeInterpolator = springInterpolator;
        springInterpolator.startValue = startValue;
        boolean reversed = startValue > endValue;
        springInterpolator.reversed = reversed;
        if(reversed) {
            // For start 100 and end 40, reversed is true, so configure gets speed -absSpeed and
            // distance 60; the spring times go in the order length, end start, start.
            springInterpolator.configure(-absSpeed, startValue - endValue, springTimeLength, springEndStartTime, springStartTime);
        } else {
            springInterpolator.configure(absSpeed, endValue - startValue, springTimeLength, springEndStartTime, springStartTime);
        }
    }

    @Override
    public final float getInterpolation(float v) {
        return this.activeInterpolator.getInterpolation(v);
    }
}
