/*
 * Watches an animation on a CustomSwipeRefreshLayout and, when it ends, calls resetAnimation(null)
 * unless the layout is still refreshing; start and repeat events are ignored.
 */
package app.core;

import android.view.animation.Animation;

import com.yuntongxun.plugin.circle.view.refresh.CustomSwipeRefreshLayout;

/**
 * Animation listener that resets the layout's animation when it ends while the layout is not refreshing
 */
public final class SwipeRefreshAnimListener implements Animation.AnimationListener {
        public SwipeRefreshAnimListener(CustomSwipeRefreshLayout layout) {
            this.layout = layout;
        }

        public void onAnimationStart(Animation animation) {
        }

        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationEnd(Animation animation) {
            // Refreshing is checked at end time, so an animation that finishes during a refresh
            // leaves the layout untouched.
            if (!CustomSwipeRefreshLayout.isRefreshing(this.layout)) {
                this.layout.resetAnimation(null);
            }

        }

        final CustomSwipeRefreshLayout layout;
    }
