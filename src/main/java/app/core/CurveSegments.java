/*
 * Holds a table of positions, each with a value. evaluate maps an input in 0..1 through a curve
 * built by integrating straight lines between neighbouring entries. waveValue turns that result
 * into a periodic shape chosen by waveType. addPoint keeps positions sorted and reallocates slopes
 * as all zeros, and evaluate reads slopes[i] alongside the table.
 */
package app.core;

import java.util.Arrays;

public final class CurveSegments {
    public float[] values;
    public double[] positions;
    public MonotoneSpline waveform;
    public double[] slopes;
    public int waveType;

    public final void addPoint(float f, double d) {
        int length = values.length + 1;
        // A negative binarySearch result encodes the insertion point as -(point)-1, so for example
        // -3 becomes index 2. An exact match inserts the new entry at the index of the equal
        // position.
        int binarySearch = Arrays.binarySearch(positions, d);
        if (binarySearch < 0) {
            binarySearch = (-binarySearch) - 1;
        }
        positions = Arrays.copyOf(positions, length);
        values = Arrays.copyOf(values, length);
        slopes = new double[length];
        // After both arrays grow by one, the positions and values from the insertion point onward
        // move one place right to open a slot.
        System.arraycopy(positions, binarySearch, positions, binarySearch + 1, (length - binarySearch) - 1);
        System.arraycopy(values, binarySearch, values, binarySearch + 1, (length - binarySearch) - 1);
        positions[binarySearch] = d;
        values[binarySearch] = f;
    }

    public final double evaluate(double d) {
        if (d <= 0.0d) {
            return 0.0d;
        }
        if (d >= 1.0d) {
            return 1.0d;
        }
        // For d strictly inside (0,1), the index is the first position at or above d and i is the
        // one before it. The first position must therefore be no greater than any such d, or i
        // becomes -1.
        int binarySearch = Arrays.binarySearch(positions, d);
        if (binarySearch < 0) {
            binarySearch = (-binarySearch) - 1;
        }
        float[] fArr = values;
        float f = fArr[binarySearch];
        int i = binarySearch - 1;
        float f1 = fArr[i];
        double[] dArr = positions;
        double d1 = dArr[binarySearch];
        double d2 = dArr[i];
        // d3 is the slope of the line between the two bracketing values. The first term of the
        // return is the quadratic part of integrating that line from d2 to d; the remaining part,
        // with slopes[i], goes through SharedHelpers.mapRange.
        double d3 = (f - f1) / (d1 - d2);
        return ((d * d) - (d2 * d2)) * d3 / 2.0d + SharedHelpers.mapRange(d, d2, f1 - (d3 * d2), slopes[i]);
    }

    /**
     * waveType values give these shapes: 1 square, 2 triangle, 3 rising sawtooth, 4 falling
     * sawtooth, 5 cosine, 6 a squared triangle bump, 7 the waveform spline over one period, and
     * anything else a sine. d2 shifts the phase. For example, type 2 at an evaluated value of 0.25
     * computes (1+1)%4 = 2, and 1-|2-2| = 1.
     */
    public final double waveValue(double d, double d2) {
        double evaluate = evaluate(d) + d2;
        int i = this.waveType;
        if (i == 1) {
            return Math.signum(0.5d - (evaluate % 1.0d));
        }
        if (i == 2) {
            return 1.0d - Math.abs((((evaluate * 4.0d) + 1.0d) % 4.0d) - 2.0d);
        }
        if (i == 3) {
            return (((evaluate * 2.0d) + 1.0d) % 2.0d) - 1.0d;
        }
        if (i == 4) {
            return 1.0d - (((evaluate * 2.0d) + 1.0d) % 2.0d);
        }
        if (i == 5) {
            return Math.cos(evaluate * 6.283185307179586d);
        }
        if (i == 6) {
            double abs = 1.0d - Math.abs(((evaluate * 4.0d) % 4.0d) - 2.0d);
            return 1.0d - (abs * abs);
        }
        if (i == 7) {
            return this.waveform.interpolate(evaluate % 1.0d);
        }
        return Math.sin(evaluate * 6.283185307179586d);
    }

    public final String toString() {
        return "pos =" + Arrays.toString(this.positions) + " period=" + Arrays.toString(this.values);
    }

}
