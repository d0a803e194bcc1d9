/*
 * Applies each animated float to both scaleX and scaleY of one TextView, so it scales uniformly.
 */
package app.core;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class TextScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextView textView;

    public TextScaleUpdateListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, as ValueAnimator.ofFloat does.
        float floatValue = ((Float) animation.getAnimatedValue()).floatValue();
        TextView textView = this.textView;
        textView.setScaleX(floatValue);
        textView.setScaleY(floatValue);
    }
}
