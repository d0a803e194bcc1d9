/*
 * On every frame of an animation, works out a corner radius between the start and end values from
 * the animator's fraction. It passes that radius, along with the fixed end bounds, to the layout
 * held in the target's c field.
 */
package app.core;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

public final class SearchViewAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
   public final float endCornerRadius;
   public final Rect endBounds;
   public final com.google.android.material.search.e searchView;
   public final float startCornerRadius;

   public SearchViewAnimatorUpdater(com.google.android.material.search.e searchView, float startCornerRadius, float endCornerRadius, Rect endBounds) {
      this.searchView = searchView;
      this.startCornerRadius = startCornerRadius;
      this.endCornerRadius = endCornerRadius;
      this.endBounds = endBounds;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      com.google.android.material.search.e target = this.searchView;
      float fraction = animator.getAnimatedFraction();
      // The fraction comes from the animator after its interpolator, so the interpolator shapes
      // how the radius changes; the bounds stay the same on every frame.
      float cornerRadius = InterpolationUtils.lerp(this.startCornerRadius, this.endCornerRadius, fraction);
      ClippableRoundedCornerLayout layout = target.c;
      Rect bounds = this.endBounds;
      layout.a(bounds.left, bounds.top, bounds.right, bounds.bottom, cornerRadius);
   }
}
