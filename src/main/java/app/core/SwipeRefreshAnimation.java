/*
 * Fades the progress drawable of a CustomSwipeRefreshLayout between two alpha values as the
 * animation runs.
 */
package app.core;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.yuntongxun.plugin.circle.view.refresh.CustomSwipeRefreshLayout;

public final class SwipeRefreshAnimation extends Animation {
    final CustomSwipeRefreshLayout swipeRefreshLayout;
    final int endingAlpha;
    final int startingAlpha;

    public SwipeRefreshAnimation(CustomSwipeRefreshLayout swipeRefreshLayout, int startingAlpha, int endingAlpha) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.startingAlpha = startingAlpha;
        this.endingAlpha = endingAlpha;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        ProgressDrawable progressDrawable = CustomSwipeRefreshLayout.getProgressDrawable(this.swipeRefreshLayout);
        int i = this.startingAlpha;
        // Linear blend start + (end − start) × t, truncated to int. With start 76, end 255 and t
        // 0.5 this gives 76 + 89.5 = 165.5, set as 165.
        progressDrawable.setAlpha((int) ((((float) (this.endingAlpha - i)) * interpolatedTime) + ((float) i)));
    }
}
