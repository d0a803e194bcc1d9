/*
 * Loading indicator that draws three dots in a row, each pulsing in size. createAnimators builds
 * one endlessly repeating animator per dot, which writes that dot's current scale into scaleFloats
 * and invalidates the drawable. draw reads those scales to size each circle, and staggered start
 * delays make the dots pulse in sequence.
 */
package app.core;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public class BouncingDotsDrawable extends AnimatedDrawable {
    public static final float SCALE = 1.0f;
    private float[] scaleFloats = {1.0f, 1.0f, 1.0f};

    public static float[] getScaleFloats(BouncingDotsDrawable bouncingDotsDrawable) {
        return bouncingDotsDrawable.scaleFloats;
    }

    @Override
    public final void draw(Canvas canvas, Paint paint) {
        // The radius is (shorter side - 8)/6, which fits three dots of diameter 2r with two 4px
        // gaps. For example, a 100x60 area gives (60-8)/6 ≈ 8.67.
        float min = (Math.min(getWidth(), getHeight()) - 8.0f) / 6.0f;
        float centerX = getWidth() / 2;
        float diameter = 2.0f * min;
        // Dot i is centred at startX + i*(diameter+4), which puts the middle dot at centerX. With
        // width 100 and r ≈ 8.67, startX ≈ 50 - 21.33 = 28.67, and dot 1 lands at 50.
        float startX = centerX - (4.0f + diameter);
        float centerY = getHeight() / 2;
        for (int i = 0; i < 3; i++) {
            canvas.save();
            float position = i;
            // Translating before scaling makes each dot shrink around its own centre.
            canvas.translate((position * 4.0f) + ((diameter * position) + startX), centerY);
            float scale = this.scaleFloats[i];
            canvas.scale(scale, scale);
            canvas.drawCircle(0.0f, 0.0f, min, paint);
            canvas.restore();
        }
    }

    @Override
    public final ArrayList<ValueAnimator> createAnimators() {
        ArrayList<ValueAnimator> arrayList = new ArrayList<>();
        int[] delays = {120, 240, 360};
        for (int i = 0; i < 3; i++) {
            // Scale runs 1 → 0.3 → 1 over 750 ms and repeats forever (-1). The delays of 120, 240
            // and 360 ms offset the three dots.
            ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, 0.3f, 1.0f);
            ofFloat.setDuration(750L);
            ofFloat.setRepeatCount(-1);
            ofFloat.setStartDelay(delays[i]);
            // The index is captured in a final copy, so each listener updates only its own dot.
            final int index = i;
            addUpdateListener(ofFloat, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                    BouncingDotsDrawable.this.scaleFloats[index] = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                    BouncingDotsDrawable.this.invalidateSelf();
                }
            });
            arrayList.add(ofFloat);
        }
        return arrayList;
    }
}
