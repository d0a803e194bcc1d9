/*
 * Collects keyframe points into parallel arrays, sorts them by their integer time, drops repeated
 * times and hands the result to ConstraintLayout's CurveFit as the spline. addPoint fills the
 * arrays and raises the shared wave shape. buildSpline must run after the points are added.
 * evaluate gives the value of the chosen periodic shape at a position.
 */
package app.core;

import com.brivatia.sunlogin.entity.EntityUtils;

import java.text.DecimalFormat;

/**
 * Holds keyframe points and fits a curve through them.
 */
public abstract class CurveFunction {
    public String name;
    /**
     * times[i] and values[i] describe the same point and are always swapped together while
     * sorting.
     */
    public int[] times;
    public float[][] values;
    public androidx.constraintlayout.core.motion.utils.CurveFit spline;

    public int pointCount;
    public long period;
    public float offset;
    public int waveShape;
    public float[] tempValues;
    public boolean repeat;

    /**
     * Evaluates the current wave shape at a position.
     *
     * @param position 0 to 1
     * @return value at position for the current wave shape
     */
    public final float evaluate(float position) {
        // 6.2831855f is 2 * PI
        switch (waveShape) {
            // The default branch also covers shape 0 and any unknown shape as a sine; case 3 gives
            // ((2*0.25+1)%2)-1 = 0.5 at position 0.25, and case 4 gives its negation, -0.5.
            default:
                return (float) Math.sin(position * 6.2831855f);
            case 1:
                return Math.signum(0.5f - position % 1);
            case 2:
                return 1 - Math.abs((position * 4 + 1) % 4 - 2);
            case 3:
                return ((2 * position + 1) % 2) - 1;
            case 4:
                return 1 - ((2 * position + 1) % 2);
            case 5:
                return (float) Math.cos(position * 6.2831855f);
            case 6: {
                // At position 0.25, 1 - |1 - 2| is 0, so the result is 1; at position 0, 1 - |0 -
                // 2| is -1, so the result is 0.
                float x = 1 - Math.abs(position * 4 % 4 - 2);
                x = 1 - (x * x);
                return x;
            }

        }
    }

    /**
     * Stores the type argument as the point's time key, and position, v1 and v2 as its three
     * values. The arrays must already have room at index pointCount, or an
     * ArrayIndexOutOfBoundsException follows.
     */
    public void addPoint(float position, float v1, float v2, int type, int waveShape) {
        times[pointCount] = type;
        values[pointCount][0] = position;
        values[pointCount][1] = v1;
        values[pointCount][2] = v2;
        // Keeps the largest shape seen over all added points.
        this.waveShape = Math.max(waveShape, this.waveShape);
        pointCount++;
    }



    /**
     * Sorts the points by time, drops repeated times and builds the spline.
     *
     * @param curveType type of curve passed to the fitter
     */
    public void buildSpline(int curveType) {
        float[][] values = this.values;
        int[] times = this.times;
        int count = this.pointCount;
        if (count == 0) {
            System.err.println("Error no points added to " + this.name);
            return;
        }
        // quick sort with an explicit stack of ranges
        int stack[] = new int[times.length + 10];
        int sp = 0;
        stack[sp++] = count - 1;
        stack[sp++] = 0;
        // Each range is pushed as right then left, so left is popped first. The last element of
        // the range is the pivot, and times less than or equal to it are moved before pivotPos.
        while (sp > 0) {
            int left = stack[--sp];
            int right = stack[--sp];
            if (left < right) {
                int partition = times[right];
                int pivotPos = left;
                for (int i = left; i < right; i++) {
                    if (times[i] <= partition) {
                        int t = times[pivotPos];
                        times[pivotPos] = times[i];
                        times[i] = t;
                        float temp[] = values[pivotPos];
                        values[pivotPos] = values[i];
                        values[i] = temp;
                        pivotPos++;
                    }
                }

                int t = times[pivotPos];
                times[pivotPos] = times[right];
                times[right] = t;
                float tempA[] = values[pivotPos];
                values[pivotPos] = values[right];
                values[right] = tempA;
                stack[sp++] = pivotPos - 1;
                stack[sp++] = left;
                stack[sp++] = right;
                stack[sp++] = pivotPos + 1;
            }
        }

        // remove double entries
        int count2 = 1;
        for (int j = 1; j < count; j++) {
            if (times[j] != times[j - 1]) {
                count2++;
            }
        }


        if (count2 == 0) {
            count2 = 1;
        }

        double[] itime = new double[count2];
        double[][] dvalue = new double[count2][3];
        for (int j = 0, j1 = 0; j1 < count; j1++) {
            // Keeps only the first point of each run of equal times, which sorting has made
            // adjacent; a time of 250 becomes 2.5.
            if (j1 > 0 && times[j1] == times[j1 - 1]) {
                continue;
            }
            itime[j] = times[j1] * .01; // times are stored in hundredths
            double[] row = dvalue[j];
            row[0] = values[j1][0];
            row[1] = values[j1][1];
            row[2] = values[j1][2];
            j++;
        }
        this.spline = androidx.constraintlayout.core.motion.utils.CurveFit.get(curveType, itime, dvalue);

    }


    @Override
    public final String toString() {
        String str = this.name;

        DecimalFormat df = new DecimalFormat("##.##");
        for (int i = 0; i < pointCount; i++) {
            str = EntityUtils.newBuilderWith(str, "[").append(times[i]).append(" , " + df.format(values[i][0]) + " " + df.format(values[i][1]) + " " + df.format(values[i][2])).append("] ").toString();
        }
        return str;
    }
}
