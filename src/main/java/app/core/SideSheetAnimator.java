/*
 * Animation update listener that sets the start margin of the given layout params on every frame.
 * It passes the animated fraction to InterpolationUtils.lerpInt, with startValue and 0 as the end
 * points, and then asks the content view to lay out again.
 */
package app.core;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior sheetBehavior;
    public final ViewGroup.MarginLayoutParams marginParams;
    public final int startValue;
    public final View contentView;

    public SideSheetAnimator(SideSheetBehavior sheetBehavior, ViewGroup.MarginLayoutParams marginParams, int startValue, View contentView) {
        this.sheetBehavior = sheetBehavior;
        this.marginParams = marginParams;
        this.startValue = startValue;
        this.contentView = contentView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ScrollDelegate s;
        s = this.sheetBehavior.d_3;
        int lerpInt = InterpolationUtils.lerpInt(animation.getAnimatedFraction(), this.startValue, 0);
        s.setMarginStart(marginParams, lerpInt);
        // The margin is changed inside the existing params object, so without requestLayout the
        // view would keep its old position.
        contentView.requestLayout();
    }
}
