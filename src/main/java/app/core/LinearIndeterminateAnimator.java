/*
 * Drives a three-segment indeterminate linear progress animation: a repeating animator feeds a 0
 * to 1 fraction into the ANIMATION_FRACTION property, whose setter lays the segments end to end
 * across the track and asks the drawable to redraw. Segment colours live in each item's size field
 * and shift one place when pendingShift is set. resetSegments returns colours, spacing and the
 * shift flag to their start state before the animator runs.
 */
package app.core;

import android.animation.ObjectAnimator;
import android.util.Property;

import com.google.android.material.progressindicator.BaseProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

import java.util.Iterator;

public final class LinearIndeterminateAnimator extends IndicatorAnimatorBase<ObjectAnimator> {
   public static final Property<LinearIndeterminateAnimator, Float> ANIMATION_FRACTION = new Property<LinearIndeterminateAnimator, Float>(Float.class, "animationFraction") {
      @Override
      public Float get(LinearIndeterminateAnimator object) {
         return object.fraction;
      }

      @Override
      public void set(LinearIndeterminateAnimator object, Float value) {
         object.fraction = value;
         // Maps the fraction onto a 333 ms cycle, truncated to whole milliseconds; e.g. fraction
         // 0.5 gives 166.
         int playTime = (int)(333.0F * object.fraction);
         ((IndicatorRenderer.ItemState)object.indicators.get(0)).positionX = 0.0F;
         // The cycle time is measured against a 0 to 667 window, and its interpolated value is
         // where segment 0 ends and segment 1 starts.
         float segmentOneFraction = (float)IndicatorAnimatorBase.fraction(playTime, 0, 667);
         float segmentOneEnd = object.interpolator.getInterpolation(segmentOneFraction);
         ((IndicatorRenderer.ItemState)object.indicators.get(0)).positionY = segmentOneEnd;
         ((IndicatorRenderer.ItemState)object.indicators.get(1)).positionX = segmentOneEnd;
         // Segment 1 ends at the interpolation of the same fraction moved forward by a fixed
         // amount, and segment 2 runs from there to 1, so the three segments always touch.
         float segmentTwoEnd = object.interpolator.getInterpolation(0.49925038F + segmentOneFraction);
         ((IndicatorRenderer.ItemState)object.indicators.get(1)).positionY = segmentTwoEnd;
         ((IndicatorRenderer.ItemState)object.indicators.get(2)).positionX = segmentTwoEnd;
         ((IndicatorRenderer.ItemState)object.indicators.get(2)).positionY = 1.0F;
         // At most one shift per pending flag, and only while segment 1 has not reached the end:
         // colours move from segment 0 to 1 to 2, and segment 0 takes
         // spec.indicatorColors[indicatorIndex].
         if(object.pendingShift && ((IndicatorRenderer.ItemState)object.indicators.get(1)).positionY < 1.0F) {
            ((IndicatorRenderer.ItemState)object.indicators.get(2)).size = ((IndicatorRenderer.ItemState)object.indicators.get(1)).size;
            ((IndicatorRenderer.ItemState)object.indicators.get(1)).size = ((IndicatorRenderer.ItemState)object.indicators.get(0)).size;
            ((IndicatorRenderer.ItemState)object.indicators.get(0)).size = object.spec.indicatorColors[object.indicatorIndex];
            object.pendingShift = false;
         }

         object.delegate.invalidateSelf();
      }
   };
   public final KeyframeInterpolator interpolator;
   public final LinearProgressIndicatorSpec spec;
   public ObjectAnimator animator;
   public float fraction;
   public boolean pendingShift;
   public int indicatorIndex;

   public LinearIndeterminateAnimator(LinearProgressIndicatorSpec spec) {
      // The setter reads indicators 0, 1 and 2, matching the three requested here.
      super(3);
      this.indicatorIndex = 1;
      this.spec = spec;
      this.interpolator = new KeyframeInterpolator();
   }

   @Override
   public final void startAnimator() {
      if(this.animator != null) {
         this.animator.cancel();
      }

   }

   @Override
   public final void stopAnimator() {
      this.resetSegments();
   }

   @Override
   public final void clearAnimationCallbacks() {
      if(this.animator == null) {
         // Created on the first call and reused after: 333 ms per pass, a null interpolator, which
         // ValueAnimator treats as linear, and repeat count -1 for endless repeats.
         this.animator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, new float[]{0.0F, 1.0F});
         this.animator.setDuration(333L);
         this.animator.setInterpolator(null);
         this.animator.setRepeatCount(-1);
         this.animator.addListener(new IndexedAnimatorListener(this, 5));
      }

      this.resetSegments();
      this.animator.start();
   }

   @Override
   public final void registerAnimationCallback(BaseProgressIndicator.c animationCallback) {
   }

   @Override
   public final void invalidateIndicator() {
   }

   @Override
   public final void requestInvalidate() {
   }

   public final void resetSegments() {
      this.pendingShift = true;
      this.indicatorIndex = 1;
      Iterator iterator = this.indicators.iterator();

      while(iterator.hasNext()) {
         IndicatorRenderer.ItemState outline = (IndicatorRenderer.ItemState)iterator.next();
         outline.size = this.spec.indicatorColors[0];
         // Spacing is half the track gap by integer division, e.g. a gap of 5 gives 2.
         outline.spacing = this.spec.indicatorTrackGapSize / 2;
      }

   }
}
