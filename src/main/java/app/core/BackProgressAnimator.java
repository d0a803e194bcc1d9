/*
 * Holds back-gesture values for a container view: two dimensions read once from resources, a
 * lazily computed corner radius, and an animator that returns the view to its resting scale and
 * position. createBackAnimator and getCornerRadius act on the view held by the base class. The
 * animator's end listener acts on the view passed in as the argument.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.RoundedCorner;
import android.view.View;
import android.view.WindowInsets;

import com.google.android.material.R;

public final class BackProgressAnimator extends BackAnimationBase<View> {
    /**
     * Stays null until getCornerRadius first runs. After that the cached value is returned, even
     * if the view moves or its insets change.
     */
    public Integer cornerRadius;
    public final float maxTranslationY;

    public final float minEdgeGap;
    public float progress;
    public Rect startRect;public Rect endRect;

    public BackProgressAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        this.minEdgeGap = resources.getDimension(R.dimen.m3_back_progress_main_container_min_edge_gap);
        this.maxTranslationY = resources.getDimension(R.dimen.m3_back_progress_main_container_max_translation_y);
    }

    public final AnimatorSet createBackAnimator(View view) {
        AnimatorSet backAnimatorSet = new AnimatorSet();
        // Scale targets 1 and translation targets 0. Each animator starts from the view's current
        // value, so the set undoes whatever transform the gesture applied.
        Animator scaleXBackAnimator = ObjectAnimator.ofFloat(this.view, View.SCALE_X, 1.0F);
        Animator scaleYBackAnimator = ObjectAnimator.ofFloat(this.view, View.SCALE_Y, 1.0F);
        Animator translationXBackAnimator = ObjectAnimator.ofFloat(this.view, View.TRANSLATION_X, 0.0F);
        Animator translationYBackAnimator = ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Y, 0.0F);
        backAnimatorSet.playTogether(new Animator[]{scaleXBackAnimator, scaleYBackAnimator, translationXBackAnimator, translationYBackAnimator});
        // When the set ends, the view passed in, not necessarily this.view, is made visible.
        backAnimatorSet.addListener(new AnimatorEndVisibilityListener(view));
        return backAnimatorSet;
    }

    public final int getCornerRadius() {
        if (this.cornerRadius == null) {
            int radius = 0;
            int[] location = new int[2];
            this.view.getLocationOnScreen(location);
            // The display corners are used only when the view's top edge is at screen y 0 and the
            // platform is API 31 or newer, where WindowInsets.getRoundedCorner exists. In every
            // other case 0 is cached.
            if (location[1] == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                WindowInsets rootWindowInsets = this.view.getRootWindowInsets();
                // Insets are null when the view is not attached, and the cached radius then stays
                // 0.
                if (rootWindowInsets != null) {
                    RoundedCorner topLeftRoundedCorner = rootWindowInsets.getRoundedCorner(0);
                    int topLeftRadius = topLeftRoundedCorner != null ? topLeftRoundedCorner.getRadius() : 0;
                    RoundedCorner topRightRoundedCorner =  rootWindowInsets.getRoundedCorner(1);
                    int topRightRadius = topRightRoundedCorner != null ? topRightRoundedCorner.getRadius() : 0;
                    RoundedCorner topLeftRoundedCorner2 = rootWindowInsets.getRoundedCorner(3);
                    int bottomRightRadius = topLeftRoundedCorner2 != null ? topLeftRoundedCorner2.getRadius() : 0;
                    RoundedCorner topLeftRoundedCorner3 = rootWindowInsets.getRoundedCorner(2);
                    if (topLeftRoundedCorner3 != null) {
                        radius = topLeftRoundedCorner3.getRadius();
                    }
                    // The result is the largest of the four corner radii, with a missing corner
                    // counting as 0. For example, corners of 0, 48, 48 and 0 give 48.
                    radius = Math.max(topLeftRadius, Math.max(topRightRadius, Math.max(bottomRightRadius, radius)));
                }
            }
            this.cornerRadius = Integer.valueOf(radius);
        }

        return this.cornerRadius;
    }
}
