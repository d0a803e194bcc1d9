/*
 * Passes each animation frame's float value on to the sheet's slide callback.
 */
package app.core;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior sheet;

    public BottomSheetAnimatorListener(BottomSheetBehavior sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float)animation.getAnimatedValue();
        // The callback may be unset, in which case frames are dropped; the animated value must be
        // a Float or the cast fails.
        SheetSlideCallback callback = this.sheet.o_3;
        if (callback != null) {
            callback.setAnimatedValue(value);
        }

    }
}
