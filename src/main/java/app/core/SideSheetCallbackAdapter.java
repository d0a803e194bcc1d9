/*
 * Fits a SideSheetBehavior to the SheetEdgeDelegate interface. It reads the behavior's r, q, s,
 * t_2 and u fields and turns them into offsets, margins and gesture decisions. getScaleFactor
 * places an offset on a line between getMaxOffset and getMinOffset. Velocity and position checks
 * decide whether a drag flings or settles. The margin methods read and write only leftMargin.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetCallbackAdapter extends SheetEdgeDelegate {
   public final SideSheetBehavior<? extends View> behavior;

   public SideSheetCallbackAdapter(SideSheetBehavior<? extends View> behavior) {
      this.behavior = behavior;
   }

   @Override
   public final int getCurrentOffset() {
      return -this.behavior.r;
   }

   @Override
   public final int getDefaultHeight() {
      return 1;
   }

   @Override
   public final float getScaleFactor(int offset) {
      float maxOffset = (float)this.getMaxOffset();
      float value = (float)offset;
      float minOffset = (float)this.getMinOffset();
      // For example, max -300, min 0 and offset -150 give (-150+300)/(0+300) = 0.5; an offset
      // equal to max gives 0 and one equal to min gives 1. Equal bounds divide by zero, which in
      // float gives NaN or infinity.
      return (value - maxOffset) / (minOffset - maxOffset);
   }

   @Override
   public final int getScrollRange() {
      return this.behavior.u;
   }

   @Override
   public final <V extends View> int getViewOffset(V view) {
      return view.getRight() + this.behavior.u;
   }

   @Override
   public final boolean isFlingEnabled(float velocity) {
      boolean enabled;
      // Only a strictly positive velocity counts; zero or a negative value returns false.
      if(velocity > 0.0F) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }

   @Override
   public final boolean onViewDrag(View view, float velocity) {
      float left = (float)view.getLeft();
      SideSheetBehavior<? extends View> sheetBehavior = this.behavior;
      // Moves the left edge by velocity scaled by q and compares the absolute result with 0.5;
      // left 0 with velocity times q of 0.2 gives 0.2, so false.
      float distance = Math.abs(velocity * sheetBehavior.q + left);
      return distance > 0.5F;
   }

   @Override
   public final boolean canScrollView(View view) {
      boolean result;
      // True when the right edge lies left of half the span between the two offsets; with min 0
      // and max -300 the threshold is 150, using integer division.
      if(view.getRight() < (this.getMinOffset() - this.getMaxOffset()) / 2) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final boolean isInRange(float velocityX, float velocityY) {
      boolean result;
      // The gesture must be mostly horizontal and faster than 500 along x; vx -600 with vy 200
      // passes, while vx 400 fails.
      if(Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 500.0F) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int getMarginEnd(ViewGroup.MarginLayoutParams params) {
      // Both margin getters read leftMargin, so start and end return the same value.
      return params.leftMargin;
   }

   @Override
   public final int getMarginStart(ViewGroup.MarginLayoutParams params) {
      return params.leftMargin;
   }

   @Override
   public final int getMaxOffset() {
      SideSheetBehavior<? extends View> sheetBehavior = this.behavior;
      return -sheetBehavior.r - sheetBehavior.u;
   }

   @Override
   public final int getMinOffset() {
      SideSheetBehavior<? extends View> sheetBehavior = this.behavior;
      // Clamped so the minimum offset is never below zero.
      return Math.max(0, sheetBehavior.t_2 + sheetBehavior.u);
   }

   @Override
   public final int getParentHeight(CoordinatorLayout layout) {
      return layout.getLeft();
   }

   @Override
   public final void setMarginStart(ViewGroup.MarginLayoutParams params, int leftMargin) {
      params.leftMargin = leftMargin;
   }

   @Override
   public final void setMargins(ViewGroup.MarginLayoutParams params, int limit, int leftMargin) {
      // leftMargin changes only when limit is at most the behavior's s; otherwise the params are
      // left as they are.
      if(limit <= this.behavior.s) {
         params.leftMargin = leftMargin;
      }

   }
}
