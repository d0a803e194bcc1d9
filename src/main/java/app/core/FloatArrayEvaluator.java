/*
 * Interpolates each element of two float arrays for an animator, using
 * CompositeHelper.interpolate.
 */
package app.core;

import android.animation.TypeEvaluator;

public final class FloatArrayEvaluator implements TypeEvaluator<float[]> {

    public float[] values;

    @Override
    public final float[] evaluate(float f, float[] start, float[] end) {
        // If values is set, that same array is filled and returned on every call, so callers must
        // copy it. Its length drives the loop, so start and end must be at least as long.
        float[] result = this.values;
        if (result == null) {
            result = new float[start.length];
        }
        for (int i = 0; i < result.length; i++) {
            float startValue = start[i];
            result[i] = CompositeHelper.interpolate(end[i], startValue, f, startValue);
        }
        return result;
    }

}
