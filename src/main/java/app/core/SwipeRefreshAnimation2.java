/*
 * Animation that scales the layout's progress indicator from its start scale down to zero while
 * moveToStart is driven with the same progress.
 */
package app.core;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.yuntongxun.plugin.circle.view.refresh.CustomSwipeRefreshLayout;

public final class SwipeRefreshAnimation2 extends Animation {
    final CustomSwipeRefreshLayout layout;

    public SwipeRefreshAnimation2(CustomSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        float f2 = CustomSwipeRefreshLayout.getStartScale(this.layout);
        // Scale is start minus start times f: with a start of 1.0, f of 0.25 sets 0.75, and f of 1
        // sets 0.
        CustomSwipeRefreshLayout.setProgressScale(this.layout, (-CustomSwipeRefreshLayout.getStartScale(this.layout) * f) + f2);
        CustomSwipeRefreshLayout.moveToStart(this.layout, f);
    }
}
