/*
 * Fits a cubic Hermite spline through samples with several columns at increasing knots, and
 * evaluates it. The constructor computes the secant of each segment and a starting tangent for
 * each column. It then shrinks tangent pairs that are too steep for their secant, zeroes the
 * tangents of flat segments, and stores the result in tangents. The evaluation methods find the
 * segment holding x by a linear scan and map x to s in [0, 1). They call hermiteIntegral for
 * values, or hermiteValue divided by the segment width for slopes. Outside the knot range they
 * extrapolate linearly from the end value using the end slope, and the multi-column variants pass
 * that slope through the shared slopes buffer.
 */
package app.core;

/**
 * Piecewise spline with monotone tangent values.
 */
public final class MonotoneSpline extends CurveFitter {

    /**
     * Sized to the column count; every out-of-range interpolateAll or interpolateFloats call
     * overwrites it, so it only holds the end slopes of the last such call.
     */
    public final double[] slopes; // reused buffer for the end-point derivatives
    public final double[] knots;
    /**
     * values[i][j] is column j at knots[i]; it is kept by reference, as knots is.
     */
    public final double[][] values;
    /**
     * Slope in y per unit x for each knot and column, after the constructor's limiting step.
     */
    public final double[][] tangents;

    /**
     * Fit the monotone spline to the data points.
     *
     * This assumes the {@code knots} are increasing.
     *
     * @param values
     *            the data to fit
     * @param knots
     *            the x-values associated with the data
     */
    public MonotoneSpline(double[][] values, double[] knots) {
        // At least two knots are needed: with one, sec[k - 2] below reads index -1 and throws.
        // Equal neighbouring knots divide by zero.
        final int k = knots.length;
        final int v = values[0].length;
        this.slopes = new double[v];
        final double[][] sec = new double[k - 1][v]; // secant values
        final double[][] tan = new double[k][v]; // tangent values
        for (int j = 0; j < v; j++) {
            for (int i = 0; i < k - 1; i++) {
                sec[i][j] = (values[i + 1][j] - values[i][j]) / (knots[i + 1] - knots[i]);
                // End knots take their one adjacent secant and interior knots the mean of both
                // neighbours. Example: knots 0, 1, 3 with values 0, 2, 2 give secants 2 and 0 and
                // starting tangents 2, 1, 0.
                tan[i][j] = (i == 0) ? sec[i][j] : 0.5 * (sec[i - 1][j] + sec[i][j]);
            }
            tan[k - 1][j] = sec[k - 2][j];
        }
        // Segments run left to right and both ends of a segment may be rewritten, so the segment
        // on a knot's right can change its tangent again. Continuing the example, segment 0 (a =
        // 1, b = 0.5) is left alone and flat segment 1 zeroes knots 1 and 2, which leaves tangents
        // 2, 0, 0.
        for (int i = 0; i < k - 1; i++) {
            for (int j = 0; j < v; j++) {
                // With equal end values and zero end slopes, the cubic stays constant across the
                // segment.
                if (0.0 == sec[i][j]) {
                    tan[i][j] = 0.0;
                    tan[i + 1][j] = 0.0;
                } else {
                    // a and b express the two end tangents as multiples of the secant.
                    final double a = tan[i][j] / sec[i][j];
                    final double b = tan[i + 1][j] / sec[i][j];
                    final double h = Math.hypot(a, b);
                    // When hypot(a, b) exceeds 9, both are scaled by 3 / h, which keeps their
                    // ratio and brings their hypot to 3. For example, a = 9 and b = 12 give h = 15
                    // and s = 0.2, so the new multiples are 1.8 and 2.4.
                    if (h > 9.0) {
                        final double s = 3.0 / h;
                        tan[i][j] = s * a * sec[i][j];
                        tan[i + 1][j] = s * b * sec[i][j];
                    }
                }
            }
        }

        this.knots = knots;
        this.values = values;
        this.tangents = tan;
    }

    /**
     * Derivative with respect to s of the cubic Hermite polynomial, where s is the fraction across
     * a segment of width dx with end values v0, v1 and end slopes m0, m1 in x units. Divide by dx
     * to get the slope in x. At s = 0 it reduces to dx * m0 and at s = 1 to dx * m1.
     */
    public static double hermiteValue(final double dx, final double s, final double v0, final double v1,
                                      final double m0, final double m1) {
        final double s2 = s * s;
        final double s6 = s * 6.0;
        final double dx3 = 3.0 * dx;
        return dx * m0 + (dx3 * m0 * s2 + (dx3 * m1 * s2 + (6.0 * s2 * v0 + (s6 * v1 + -6.0 * s2 * v1) - s6 * v0))
                - 2.0 * dx * m1 * s - 4.0 * dx * m0 * s);
    }

    /**
     * Value of the same cubic Hermite polynomial at fraction s. It returns v0 at s = 0 and v1 at s
     * = 1; m0 and m1 are multiplied by dx to make them slopes in s.
     */
    public static double hermiteIntegral(final double dx, final double s, final double v0, final double v1,
                                         final double m0, final double m1) {
        final double s2 = s * s;
        final double s3 = s2 * s;
        final double s2x3 = 3.0 * s2;
        final double dxm1 = dx * m1;
        final double dxm0 = dx * m0;
        return dxm0 * s + (s3 * dxm0 + (dxm1 * s3 + (s3 * 2.0 * v0 + (s2x3 * v1 + -2.0 * s3 * v1) - s2x3 * v0 + v0))
                - dxm1 * s2 - dx * 2.0 * m0 * s2);
    }

    /**
     * Evaluates column 0 only.
     */
    @Override
    public double interpolate(final double x) {
        final double[] t = knots;
        final int k = t.length;
        // At or left of t[0] (where dx is 0 at t[0] itself), the result is a line through the
        // first value whose slope is derivative(t[0]), which equals tangents[0][0].
        if (x <= t[0]) {
            final double v = values[0][0];
            final double dx = x - t[0];
            return v + dx * derivative(t[0]);
        }
        // Right of the range, tangents[k - 1][0] is used the same way, because derivative at the
        // last knot evaluates the last segment at s = 1.
        if (x >= t[k - 1]) {
            final double v = values[k - 1][0];
            final double dx = x - t[k - 1];
            return v + dx * derivative(t[k - 1]);
        }

        double y;

        for (int i = 0; i < k - 1; i++) {
            // An exact interior knot returns its stored value without evaluating the polynomial.
            if (x == t[i]) {
                y = values[i][0];
                return y;
            }
            // The first knot above x closes the segment, so s lies strictly between 0 and 1 here.
            if (x < t[i + 1]) {
                final double dx = t[i + 1] - t[i];
                final double s = (x - t[i]) / dx;
                final double v0 = values[i][0];
                final double v1 = values[i + 1][0];
                final double m0 = tangents[i][0];
                final double m1 = tangents[i + 1][0];
                y = hermiteIntegral(dx, s, v0, v1, m0, m1);
                return y;
            }
        }
        // Reached only when no comparison holds, as for a NaN x.
        return 0.0;
    }

    /**
     * Writes every column of the spline at x into returnData, which must hold at least
     * values[0].length entries.
     */
    @Override
    public void interpolateAll(double x, double[] returnData) {
        final double[] t = knots;
        final int k = t.length;
        final double[][] y = values;
        final int m = y[0].length;

        if (x <= t[0]) {
            final double[] v = slopes;
            // Fills the shared slopes buffer with the first knot's tangents before extrapolating.
            derivativeAll(t[0], v);
            for (int j = 0; j < m; j++) {
                final double yj = y[0][j];
                final double dx = x - t[0];
                returnData[j] = yj + dx * v[j];
            }
            return;
        }
        if (x >= t[k - 1]) {
            final double[] v = slopes;
            derivativeAll(t[k - 1], v);
            for (int j = 0; j < m; j++) {
                final double yj = y[k - 1][j];
                final double dx = x - t[k - 1];
                returnData[j] = yj + dx * v[j];
            }
            return;
        }

        for (int i = 0; i < k - 1; i++) {
            // Copies the knot values but does not return. The next test is then true because knots
            // increase, and the evaluation at s = 0 writes the same values again.
            if (x == t[i]) {
                for (int j = 0; j < m; j++) {
                    returnData[j] = y[i][j];
                }
            }
            if (x < t[i + 1]) {
                final double dx = t[i + 1] - t[i];
                final double s = (x - t[i]) / dx;
                for (int j = 0; j < m; j++) {
                    final double v0 = y[i][j];
                    final double v1 = y[i + 1][j];
                    final double m0 = tangents[i][j];
                    final double m1 = tangents[i + 1][j];
                    returnData[j] = hermiteIntegral(dx, s, v0, v1, m0, m1);
                }
                return;
            }
        }
    }

    /**
     * Same steps as interpolateAll, with each result narrowed to float.
     */
    @Override
    public void interpolateFloats(double x, float[] returnData) {
        final double[] t = knots;
        final int k = t.length;
        final double[][] y = values;
        final int m = y[0].length;

        if (x <= t[0]) {
            final double[] v = slopes;
            derivativeAll(t[0], v);
            for (int j = 0; j < m; j++) {
                final double yj = y[0][j];
                final double dx = x - t[0];
                returnData[j] = (float) (yj + dx * v[j]);
            }
            return;
        }
        if (x >= t[k - 1]) {
            final double[] v = slopes;
            derivativeAll(t[k - 1], v);
            for (int j = 0; j < m; j++) {
                final double yj = y[k - 1][j];
                final double dx = x - t[k - 1];
                returnData[j] = (float) (yj + dx * v[j]);
            }
            return;
        }

        for (int i = 0; i < k - 1; i++) {
            if (x == t[i]) {
                for (int j = 0; j < m; j++) {
                    returnData[j] = (float) y[i][j];
                }
            }
            if (x < t[i + 1]) {
                final double dx = t[i + 1] - t[i];
                final double s = (x - t[i]) / dx;
                for (int j = 0; j < m; j++) {
                    final double v0 = y[i][j];
                    final double v1 = y[i + 1][j];
                    final double m0 = tangents[i][j];
                    final double m1 = tangents[i + 1][j];
                    returnData[j] = (float) hermiteIntegral(dx, s, v0, v1, m0, m1);
                }
                return;
            }
        }
    }

    /**
     * Slope of column 0 at x. Outside the range x is clamped to the nearest end knot, so the
     * extrapolated slope is constant.
     */
    @Override
    public double derivative(double x) {
        int i;
        final double[] t = knots;
        final int k = t.length;
        double xx = x;
        if (x < t[0]) {
            xx = t[0];
        } else if (x >= t[k - 1]) {
            xx = t[k - 1];
        }

        // The test is <=, so an interior knot uses the left segment at s = 1, which yields that
        // knot's tangent.
        for (i = 0; i < k - 1; i++) {
            if (xx <= t[i + 1]) {
                final double dx = t[i + 1] - t[i];
                final double s = (xx - t[i]) / dx;
                final double v0 = values[i][0];
                final double v1 = values[i + 1][0];
                final double m0 = tangents[i][0];
                final double m1 = tangents[i + 1][0];
                final double result = hermiteValue(dx, s, v0, v1, m0, m1) / dx;
                return result;
            }
        }
        // Only reached for a NaN x.
        return 0.0;
    }

    /**
     * Version for all columns; it also clamps when x equals t[0], which gives the same s = 0 as
     * not clamping. A NaN x leaves returnData unchanged.
     */
    @Override
    public void derivativeAll(double x, double[] returnData) {
        int i;
        final double[] t = knots;
        final int k = t.length;
        final double[][] y = values;
        final int m = y[0].length;
        double xx = x;
        if (x <= t[0]) {
            xx = t[0];
        } else if (x >= t[k - 1]) {
            xx = t[k - 1];
        }

        for (i = 0; i < k - 1; i++) {
            if (xx <= t[i + 1]) {
                final double dx = t[i + 1] - t[i];
                final double s = (xx - t[i]) / dx;
                for (int j = 0; j < m; j++) {
                    final double v0 = y[i][j];
                    final double v1 = y[i + 1][j];
                    final double m0 = tangents[i][j];
                    final double m1 = tangents[i + 1][j];
                    returnData[j] = hermiteValue(dx, s, v0, v1, m0, m1) / dx;
                }
                return;
            }
        }
    }

    /**
     * Returns the internal array itself, so a caller that changes it changes this spline.
     */
    @Override
    public double[] getKnots() {
        return knots;
    }
}
