/*
 * ConstraintLayout easing: a curve on [0,1] split at center, with get passing through
 * (center, center) and getDiff being its derivative. Example: center 0.5 and skew 1 give
 * get(x) = x and getDiff = 1.
 */
package app.core;

public final class SkewedDistribution extends androidx.constraintlayout.core.motion.utils.Easing {
    public double skew;
    public double center;

    @Override
    public final double getDiff(double x) {
        double sk = this.skew;
        double ce = this.center;
        if (x < ce) {
            double denom = (ce - x) * sk + x;
            return sk * ce * ce / (denom * denom);
        }
        double ceMinusOne = ce - 1.0;
        double denom = (ce - x) * -sk - x + 1.0;
        return ceMinusOne * sk * ceMinusOne / (denom * denom);
    }

    @Override
    public final double get(double x) {
        double sk = this.skew;
        double ce = this.center;
        return x < ce ? ce * x / ((ce - x) * sk + x) : (x - 1.0) * (1.0 - ce) / (1.0 - x - (ce - x) * sk);
    }
}
