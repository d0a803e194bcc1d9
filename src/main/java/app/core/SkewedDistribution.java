/*
 * Defines a curve on [0,1] split at center, with cdf passing through (center, center) and pdf
 * being its derivative. Example: center 0.5 and skew 1 give cdf(x) = x and pdf = 1.
 */
package app.core;

public final class SkewedDistribution extends TimingCurve {
    public double skew;
    public double center;

    @Override
    public final double pdf(double x) {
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
    public final double cdf(double x) {
        double sk = this.skew;
        double ce = this.center;
        return x < ce ? ce * x / ((ce - x) * sk + x) : (x - 1.0) * (1.0 - ce) / (1.0 - x - (ce - x) * sk);
    }
}
