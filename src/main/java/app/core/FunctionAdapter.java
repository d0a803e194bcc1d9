/*
 * Adapts a MonotoneSpline to Easing, with get returning the spline's interpolated value
 * at t.
 */
package app.core;

import androidx.constraintlayout.core.motion.utils.Easing;

public final class FunctionAdapter extends Easing {
    
    /**
     * Must be assigned before evaluate is called, because no constructor sets it.
     */
    public MonotoneSpline function;
    
    @Override
    public double get(double t) {
        return this.function.interpolate(t);
    }

    @Override
    public double getDiff(double p) {
        return this.function.derivative(p);
    }
}
