/*
 * Adapts a MonotoneSpline to TimingCurve, with evaluate returning the spline's interpolated value
 * at t.
 */
package app.core;

public final class FunctionAdapter extends TimingCurve {
    
    /**
     * Must be assigned before evaluate is called, because no constructor sets it.
     */
    public MonotoneSpline function;
    
    @Override
    public double evaluate(double t) {
        return this.function.interpolate(t);
    }

    @Override
    public double evaluateInverse(double p) {
        return this.function.derivative(p);
    }
}
