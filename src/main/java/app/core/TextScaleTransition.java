/*
 * Animates a TextView's scale between two scenes. d and g record scaleX under one key for the
 * start and end snapshots, and k builds a ValueAnimator between the two values that sets both
 * axes.
 */
package app.core;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.transition.Transition;

import java.util.HashMap;

public final class TextScaleTransition extends Transition {
    @Override
    public final void d(TransitionSnapshot snapshot) {
        View view = snapshot.view;
        if (view instanceof TextView) {
            // Views that are not a TextView record nothing, so k returns null for them.
            snapshot.values.put("android:textscale:scale", ((TextView) view).getScaleX());
        }
    }

    @Override
    public final void g(TransitionSnapshot snapshot) {
        View view = snapshot.view;
        if (view instanceof TextView) {
            snapshot.values.put("android:textscale:scale", ((TextView) view).getScaleX());
        }
    }

    @Override
    public final Animator k(ViewGroup viewGroup, TransitionSnapshot startValues, TransitionSnapshot endValues) {
        if (!(startValues == null || endValues == null)) {
            View view = startValues.view;
            if ((view instanceof TextView) && (endValues.view instanceof TextView)) {
                TextView textView = (TextView) endValues.view;
                HashMap map = startValues.values;
                HashMap map2 = endValues.values;
                float f = 1.0f;
                // A missing value counts as 1.0, the unscaled size.
                float f2 = map.get("android:textscale:scale") != null ? (Float) map.get("android:textscale:scale") : 1.0f;
                if (map2.get("android:textscale:scale") != null) {
                    f = (Float) map2.get("android:textscale:scale");
                }
                // Example: a start of 1.0 and an end of 1.5 give an animator running from 1.0 to
                // 1.5; equal values return null, so no animation runs.
                if (f2 != f) {
                    ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{f2, f});
                    // Only the end view receives the animated values.
                    ofFloat.addUpdateListener(new TextScaleUpdateListener(textView));
                    return ofFloat;
                }
            }
        }
        return null;
    }
}
