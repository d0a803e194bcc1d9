/*
 * Animator listener that sets the held view to VISIBLE when an animation ends. A null view is
 * ignored.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimatorEndVisibilityListener extends AnimatorListenerAdapter {

    public final View view;

    public AnimatorEndVisibilityListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        View target = this.view;
        if (target != null) {
            target.setVisibility(View.VISIBLE);
        }
    }
}
