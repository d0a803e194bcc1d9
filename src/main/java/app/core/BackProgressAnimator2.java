/*
 * Drives a back-gesture shrink effect on a view. applyProgress scales the view toward its bottom
 * edge as back progress grows, and createResetAnimator animates it back to full size. The maximum
 * shrink distances come from Material dimension resources; the view and interpolator are inherited
 * from BackAnimationBase.
 */
package app.core;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.R;

public final class BackProgressAnimator2 extends BackAnimationBase<View> {
    /**
     * These are the pixel distances the width and height may shrink by at full progress.
     */
    public final float maxScaleXDistance;
    public final float maxScaleYDistance;

    public BackProgressAnimator2(View rootView) {
        super(rootView);
        Resources resources = rootView.getResources();
        maxScaleXDistance =
                resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_x_distance);
        maxScaleYDistance =
                resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_y_distance);
    }

    public final AnimatorSet createResetAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f));
        if (view instanceof ViewGroup) {
            ViewGroup targetViewGroup = (ViewGroup) view;
            for (int j = 0; j < targetViewGroup.getChildCount(); j++) {
                // Children get a scaleY reset too, because applyProgress scales them separately;
                // their scaleX is never changed.
                animatorSet.playTogether(ObjectAnimator.ofFloat(targetViewGroup.getChildAt(j), View.SCALE_Y, 1f));
            }
        }
        animatorSet.setInterpolator(new IndicatorPath());
        return animatorSet;
    }


    public final void applyProgress(float backProgress) {
        float transformedProgress = interpolator.getInterpolation(backProgress);
        View target = view;
        float targetWidth = target.getWidth();
        float targetHeight = target.getHeight();

        // Width and height are zero before layout, and returning early here avoids dividing by
        // them below.
        if (targetWidth <= 0 || targetHeight <= 0) {
            return;
        }

        // Converts the pixel distance into a scale fraction. For example, width 400 and
        // maxScaleXDistance 40 give 0.1, so at full interpolated progress scaleX is 0.9.
        float scaleXFactor = maxScaleXDistance / targetWidth;
        float scaleYFactor = maxScaleYDistance / targetHeight;
        float curScaleXFactor = InterpolationUtils.lerp(0, scaleXFactor, transformedProgress);
        float curScaleYFactor = InterpolationUtils.lerp(0, scaleYFactor, transformedProgress);
        float scaleX = 1 - curScaleXFactor;
        float scaleY = 1 - curScaleYFactor;

        target.setScaleX(scaleX);
        // Placing the pivot at the bottom edge keeps the bottom fixed while the top moves down.
        target.setPivotY(targetHeight);
        target.setScaleY(scaleY);
        if (target instanceof ViewGroup) {
            ViewGroup targetViewGroup = (ViewGroup) target;
            for (int i = 0; i < targetViewGroup.getChildCount(); i++) {
                View child = targetViewGroup.getChildAt(i);
                // Each child pivots on the parent's top edge in its own coordinates. Its scaleY of
                // scaleX/scaleY cancels the parent's extra vertical squash: with scaleX 0.9 and
                // scaleY 0.95 the child gets about 0.947, so its content ends up scaled by 0.9
                // both ways.
                child.setPivotY(-child.getTop());
                float inverseScaleY = (scaleY != 0) ? (scaleX / scaleY) : 1;
                child.setScaleY(inverseScaleY);
            }
        }
    }
}
