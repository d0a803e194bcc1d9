/*
 * Adapts a MonotonicCurveFit to Easing, with get returning the spline's interpolated value
 * at t.
 */
package app.core;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.motion.utils.MonotonicCurveFit;

public final class FunctionAdapter extends Easing {
    
    /**
     * Must be assigned before evaluate is called, because no constructor sets it.
     */
    public MonotonicCurveFit function;
    
    @Override
    public double get(double t) {
        return this.function.getPos(t, 0);
    }

    @Override
    public double getDiff(double p) {
        return this.function.getSlope(p, 0);
    }
}
