/*
 * Maps input time through a table of evenly spaced keyframe values using piecewise linear
 * interpolation between neighbouring entries.
 */
package app.core;

import android.view.animation.Interpolator;

public abstract class KeyframeInterpolator implements Interpolator {
    public final float[] values;
    public final float stepSize;

    public KeyframeInterpolator(float[] fArr) {
        this.values = fArr;
        // The spacing between keyframes is 1/(n−1). For example, 5 values give 0.25, and at least
        // two values are needed.
        this.stepSize = 1.0f / ((float) (fArr.length - 1));
    }

    public final float getInterpolation(float input) {
        // Inputs outside (0, 1) are clamped to exactly 1 or 0, not to the first or last table
        // value.
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        float[] table = this.values;
        // Picks the segment index. For n=5 and input=0.6 it is (int)2.4 = 2, and the cap at n−2 keeps
        // index+1 inside the array.
        int segment = Math.min((int) (((float) (table.length - 1)) * input), table.length - 2);
        float step = this.stepSize;
        float solveFactor = CompositeHelper.solveFactor(segment, step, input, step);
        float startValue = table[segment];
        return CompositeHelper.lerp(table[segment + 1], startValue, solveFactor, startValue);
    }
}
