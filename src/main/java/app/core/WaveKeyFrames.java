/*
 * Builds and evaluates a keyframed periodic curve. setup sorts the WavePoint list and records each
 * point's fields in a new SplineState. It builds a CurveFitter over the points' index/100
 * positions when there are at least two, and fills a CurveSegments with the scale values, adding
 * end points at 0 and 1 when needed. It also parses an optional custom wave shape.
 * interpolatePosition and interpolateVelocity then read that state; both need setup to have run on
 * a non-empty list, and both overwrite the shared splinePos buffer, with velocity also writing
 * splineVel.
 */
package app.core;

import androidx.constraintlayout.widget.ConstraintAttribute;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public abstract class WaveKeyFrames {
    /**
     * Null until setup runs on a non-empty list, and replaced by each such call.
     */
    public SplineState splineData;
    public String label;
    /**
     * Copied by setup into the curve's waveType, which picks the case in interpolateVelocity's
     * switch.
     */
    public int waveShape;
    /**
     * When non-null, setup parses the numbers inside its parentheses into a custom waveform.
     */
    public String customExpression;
    public int animationType;
    public ArrayList<WavePoint> points;

    /**
     * Returns the rate of change of interpolatePosition at key by the product rule. With position
     * p0 + w·p2, where w is the curve value at (key, p1), the result is v0 + w'·p2 + w·v2, with p
     * read from splinePos and v from splineVel.
     */
    public final float interpolateVelocity(float key) {
        double cv;
        SplineState splineState = this.splineData;
        CurveSegments curveFit = splineState.curve;
        CurveFitter splinePos = splineState.spline;
        if (splinePos != null) {
            double keyFramePos = key;
            splinePos.getSlope(keyFramePos, splineState.splineVel);
            splineState.spline.getPosition(keyFramePos, splineState.splinePos);
        } else {
            double[] positions = splineState.splinePos;
            positions[0] = splineState.xValues[0];
            positions[1] = splineState.yValues[0];
            positions[2] = splineState.times[0];
            double[] velocities = splineState.splineVel;
            velocities[0] = 0;
            velocities[1] = 0;
            velocities[2] = 0;
        }
        double waveOffset = curveFit.getValue(key, splineState.splinePos[1]);
        double waveVel = curveFit.getPhase(key);
        double[] velocity = splineState.splineVel;
        // Argument for the rate functions below: the interpolated y component shifted by
        // curve.getPhase(key).
        double pos = splineState.splinePos[1] + waveVel;
        // cv first holds the curve's values linearly interpolated at key, set to 0 for key <= 0
        // and to 1 for key >= 1.
        if (key <= 0) {
            cv = 0.0d;
        } else if (key >= 1) {
            cv = 1.0d;
        } else {
            // Between the ends, an exact hit or the recovered insertion point selects the segment
            // [index-1, index]. This expects a position at or below key at index-1, which setup
            // supplies by adding points at 0 and 1 when the keyed positions stop short. Example:
            // positions {0, 0.4, 1}, values {1, 2, 3} and key 0.5 give index 2, m ≈ 1.667 and cv ≈
            // 2.167.
            int index = Arrays.binarySearch(curveFit.positions, key);
            if (index < 0) {
                index = (-index) - 1;
            }
            float[] periods = curveFit.values;
            double[] positions = curveFit.positions;
            int i = index - 1;
            double m = (periods[index] - periods[i]) / (positions[index] - positions[i]);
            cv = (m * key) + (periods[i] - (m * positions[i]));
        }
        // Total rate of the argument pos: the y velocity plus the interpolated curve value.
        double v2 = velocity[1] + cv;
        // Each case scales v2 by a rate depending on pos. The default is 2π·v2·cos(2π·pos), the
        // derivative of sin(2π·pos); case 1 yields 0; case 7 uses the custom waveform's slope at
        // pos % 1.
        switch (curveFit.waveType) {
            case 1:
                cv = 0;
                break;
            case 2:
                cv = (4.0d * v2) * Math.signum((((pos * 4.0d) + 3.0d) % 4.0d) - 2.0d);
                break;
            case 3:
                cv = 2.0d * v2;
                break;
            case 4:
                cv = -v2;
                cv *= 2.0d;
                break;
            case 5:
                cv = Math.sin(6.283185307179586d * pos) * (-6.283185307179586d * v2);
                break;
            case 6:
                cv = (4.0d * v2) * ((((pos * 4.0d) + 2.0d) % 4.0d) - 2.0d);
                break;
            case 7:
                cv = curveFit.waveform.getSlope(pos % 1.0d);
                break;
            default:
                cv = (v2 * 6.283185307179586d * Math.cos(6.283185307179586d * pos));
                break;
        }
        return (float) (cv * splineState.splinePos[2] + (waveOffset * velocity[2] + velocity[0]));
    }

    /**
     * Returns x + w·t, where x, y and t are the spline's three components at key (taken from the
     * first point when there is no spline) and w is curve.getValue(key, y).
     */
    public final float interpolatePosition(float key) {
        CurveFitter splinePos = this.splineData.spline;
        if (splinePos != null) {
            splinePos.getPosition(key, this.splineData.splinePos);
        } else {
            double[] positions = this.splineData.splinePos;
            positions[0] = this.splineData.xValues[0];
            positions[1] = this.splineData.yValues[0];
            positions[2] = this.splineData.times[0];
        }
        SplineState state = this.splineData;
        return (float) (state.splinePos[0] + (state.curve.getValue(key, state.splinePos[1]) * this.splineData.splinePos[2]));
    }

    public void applyAttributes(ConstraintAttribute constraintAttribute) {
    }

    /**
     * Gives the label followed by "[index , value] " for each point, with the value shown to at
     * most two decimals; label "w" and one point with index 10 and value 0.456 give "w[10 , 0.46]
     * ".
     */
    @Override
    public final String toString() {
        String text = this.label;
        NumberFormat ttDF = new DecimalFormat("##.##");
        ArrayList<WavePoint> wavePoints = this.points;
        for (WavePoint wavePoint : wavePoints) {
            text = text + "[" + wavePoint.index + " , " + ttDF.format((double) wavePoint.value) + "] ";
        }
        return text;
    }

    /**
     * Does nothing for an empty list, leaving any earlier splineData in place.
     */
    public final void setup() {
        ArrayList<WavePoint> points = this.points;
        int size = points.size();
        if (size != 0) {
            // Sorting happens before any array is filled, so every array below follows comparator
            // order.
            Collections.sort(points, new WavePointComparator());
            double[] keys = new double[size];
            double[][] keyValues = (double[][]) Array.newInstance(double.class, new int[]{size, 3});
            int waveShape = this.waveShape;
            String waveShapeString = this.customExpression;
            SplineState state = new SplineState();
            CurveSegments curveSegments = new CurveSegments();
            curveSegments.values = new float[0];
            curveSegments.positions = new double[0];
            state.curve = curveSegments;
            curveSegments.waveType = waveShape;
            if (waveShapeString != null) {
                // parse the comma separated numbers between '(' and ')'
                double[] vw = new double[(waveShapeString.length() / 2)];
                // Values are split on commas from just after the first '(' up to the ')' after the
                // last comma, then trimmed and parsed as doubles, so "(0, 1, 0)" yields {0, 1, 0}.
                int poll = waveShapeString.indexOf('(') + 1;
                int index = waveShapeString.indexOf(',', poll);
                int i = 0;
                while (index != -1) {
                    vw[i] = Double.parseDouble(waveShapeString.substring(poll, index).trim());
                    poll = index + 1;
                    index = waveShapeString.indexOf(',', poll);
                    i++;
                }
                int lastIndex = i;
                vw[lastIndex] = Double.parseDouble(waveShapeString.substring(poll, waveShapeString.indexOf(')', poll)).trim());
                double[] values = Arrays.copyOf(vw, lastIndex + 1);
                // For n values with step inc = 1/(n-1), the 3n-2 samples hold the shape at ic·inc
                // plus shifted copies. For {0, 1, 0}, inc is 0.5; positions run -1, -0.5, 0, 0.5,
                // 1, 1.5, 2 with values -0.5, -1.5, 0, 1, 0, 2, 1.
                double[][] waveValues = (double[][]) Array.newInstance(Double.TYPE, new int[]{(values.length * 3) - 2, 1});
                int il = values.length - 1;
                double inc = 1.0d / il;
                double[] points2 = new double[waveValues.length];
                // the shape is repeated one period before and after to keep the curve periodic
                for (int ic = 0; ic < values.length; ic++) {
                    waveValues[ic + il][0] = values[ic];
                    points2[ic + il] = ((double) ic) * inc;
                    if (ic > 0) {
                        waveValues[(il * 2) + ic][0] = values[ic] + 1;
                        points2[(il * 2) + ic] = (((double) ic) * inc) + 1.0d;
                        waveValues[ic - 1][0] = (values[ic] - 1) - inc;
                        points2[ic - 1] = ((((double) ic) * inc) - 1.0d) - inc;
                    }
                }
                curveSegments.waveform = new MonotoneSpline(waveValues, points2);
            }

            state.times = new float[size];
            state.timeIntegral = new double[size];
            state.shapeValues = new float[size];
            state.xValues = new float[size];
            state.yValues = new float[size];
            float[] spare = new float[size];
            // Stored on the instance before filling, so the loop below writes through
            // this.splineData into this same object.
            this.splineData = state;
            int idx = 0;
            for (WavePoint wp : points) {
                keys[idx] = ((double) wp.scale) * 0.01d;
                keyValues[idx][0] = (double) wp.value;
                keyValues[idx][1] = (double) wp.phase;
                keyValues[idx][2] = (double) wp.adjust;
                SplineState optimizePhase = this.splineData;
                // A point's index is read as a percentage: index 25 gives position 0.25.
                optimizePhase.timeIntegral[idx] = ((double) wp.index) / 100.0d;
                optimizePhase.shapeValues[idx] = wp.scale;
                optimizePhase.xValues[idx] = wp.phase;
                optimizePhase.yValues[idx] = wp.adjust;
                optimizePhase.times[idx] = wp.value;
                idx++;
            }
            SplineState splineState = this.splineData;
            float[] shapeValues = splineState.shapeValues;
            CurveSegments curve = splineState.curve;
            double[] timeIntegral = splineState.timeIntegral;
            final int numPoints = timeIntegral.length;
            double[][] splineValues = (double[][]) Array.newInstance(double.class, new int[]{numPoints, 3});
            float[] times = splineState.times;
            // Only the first three slots of these buffers are read by the interpolate methods.
            splineState.splinePos = new double[(times.length + 2)];
            splineState.splineVel = new double[(times.length + 2)];
            // Anchors the curve at 0 and 1 with the first and last scale values when the keyed
            // positions stop short of either end.
            if (timeIntegral[0] > 0.0d) {
                curve.addPoint(shapeValues[0], 0.0d);
            }
            double lastIntegral = timeIntegral[timeIntegral.length - 1];
            if (lastIntegral < 1.0d) {
                curve.addPoint(shapeValues[shapeValues.length - 1], 1.0d);
            }
            int i3 = 0;
            while (i3 < splineValues.length) {
                splineValues[i3][0] = (double) splineState.xValues[i3];
                splineValues[i3][1] = (double) splineState.yValues[i3];
                splineValues[i3][2] = (double) splineState.times[i3];
                curve.addPoint(shapeValues[i3], timeIntegral[i3]);
                i3++;
            }
            // area is the plain sum of the curve values and pw is their trapezoid integral over
            // position; each value is then multiplied by area/pw. Example: values {1, 3} at
            // positions {0, 1} give area 4 and pw 2, so they become {2, 6}.
            double area = 0.0d;
            int ii = 0;
            while (true) {
                float[] periods = curve.values;
                if (ii >= periods.length) {
                    break;
                }
                area += (double) periods[ii];
                ii++;
            }
            int ii2 = 1;
            double pw = 0.0d;
            while (true) {
                float[] periods = curve.values;
                if (ii2 >= periods.length) {
                    break;
                }
                double ww = (double) ((periods[ii2 - 1] + periods[ii2]) / 2.0f);
                double position = curve.positions[ii2];
                double[] positions = curve.positions;
                pw += (position - positions[ii2 - 1]) * ww;
                ii2 = ii2 + 1;
            }
            int ii3 = 0;
            while (true) {
                float[] periods = curve.values;
                if (ii3 >= periods.length) {
                    break;
                }
                periods[ii3] *= (float) (area / pw);
                ii3++;
            }
            // slopes holds the running trapezoid integral of the rescaled values, starting from 0;
            // for {2, 6} at {0, 1} it is {0, 4}.
            curve.slopes[0] = 0.0d;
            int ii4 = 1;
            while (true) {
                float[] periods = curve.values;
                if (ii4 >= periods.length) {
                    break;
                }
                double[] slopes = curve.slopes;
                double average = (double) ((periods[ii4 - 1] + periods[ii4]) / 2.0f);
                double position = curve.positions[ii4];
                double[] positions = curve.positions;
                slopes[ii4] = slopes[ii4 - 1] + (average * (position - positions[ii4 - 1]));
                ii4++;
            }
            // A spline needs at least two points; with one point, both interpolate methods fall
            // back to that point's values.
            if (timeIntegral.length > 1) {
                this.splineData.spline = CurveFitter.create(0, timeIntegral, splineValues);
            } else {
                this.splineData.spline = null;
            }
            CurveFitter.create(0, keys, keyValues);
        }
    }

    /**
     * Arrays are parallel, one entry per sorted point. splinePos and splineVel are scratch buffers
     * overwritten on every interpolate call, so their contents are valid only until the next call.
     */
    public static final class SplineState {
        public CurveSegments curve;
        public float[] times;
        public double[] timeIntegral;
        public float[] shapeValues;
        public float[] xValues;
        public float[] yValues;
        public CurveFitter spline;
        public double[] splinePos;
        public double[] splineVel;
    }

    /**
     * Constructor parameters come in the order index, scale, phase, adjust, value, which differs
     * from the field order.
     */
    public static final class WavePoint {
        public final int index;
        public final float value;
        public final float phase;
        public final float scale;
        public final float adjust;

        public WavePoint(int index, float scale, float phase, float adjust, float value) {
            this.index = index;
            this.value = value;
            this.phase = phase;
            this.scale = scale;
            this.adjust = adjust;
        }
    }
}
