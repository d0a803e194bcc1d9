/*
 * Adapts SideSheetDelegate's offset, margin and fling queries to a side sheet measured from the
 * sheet's s, r and u values and the view's left and right edges. The maximum offset and scroll
 * range are s, and the minimum is s minus r minus u, clamped at zero. The current offset always
 * reports that minimum. Every margin getter and setter works on rightMargin, whether start or end
 * is asked.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetCallback extends SideSheetDelegate {
  public final SideSheetBehavior<? extends View> sheet;

  public SideSheetCallback(SideSheetBehavior<? extends View> sheet) {
    this.sheet = sheet;
  }

  @Override
  public final float getScaleFactor(int viewLeft) {
    // Linear ratio that is 1 at the minimum offset and 0 at s. For example s = 1000, minimum 700
    // and viewLeft 850 give 150/300 = 0.5.
    float calculatedOffset = (float) this.sheet.s;
    return (calculatedOffset - ((float) viewLeft)) / (calculatedOffset - ((float) getMinOffset()));
  }

  @Override
  public final int getMarginStart(ViewGroup.MarginLayoutParams mp) {
    return mp.rightMargin;
  }

  @Override
  public final int getMarginEnd(ViewGroup.MarginLayoutParams mp) {
    return mp.rightMargin;
  }

  @Override
  public final void setMarginStart(ViewGroup.MarginLayoutParams mp, int startMargin) {
    mp.rightMargin = startMargin;
  }

  @Override
  public final void setMargins(ViewGroup.MarginLayoutParams mp, int left, int top) {
    // Only a left edge at or before s sets a margin, equal to the distance from that edge to s;
    // otherwise the margin is left unchanged.
    if (left <= this.sheet.s) {
      mp.rightMargin = this.sheet.s - left;
    }
  }

  @Override
  public final int getMinOffset() {
    return Math.max(0, this.sheet.s - this.sheet.r - this.sheet.u);
  }

  @Override
  public final int getMaxOffset() {
    return this.sheet.s;
  }

  @Override
  public final int getScrollRange() {
    return this.sheet.s;
  }

  @Override
  public final int getCurrentOffset() {
    return getMinOffset();
  }

  @Override
  public final <V extends View> int getViewOffset(V sheet) {
    return sheet.getLeft() - this.sheet.u;
  }

  @Override
  public final int getParentHeight(CoordinatorLayout parent) {
    return parent.getRight();
  }

  @Override
  public final int getDefaultHeight() {
    return 0;
  }

  @Override
  public final boolean isFlingEnabled(float velocityX) {
    return velocityX < 0.0f;
  }

  @Override
  public final boolean canScrollView(View view) {
    // True when the view's left edge lies past the midpoint between s and the minimum offset.
    return view.getLeft() > (this.sheet.s + getMinOffset()) / 2;
  }

  @Override
  public final boolean isInRange(float velocityX, float velocityY) {
    return Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 500.0f;
  }

  @Override
  public final boolean onViewDrag(View view, float velocityX) {
    return Math.abs(((float) view.getRight()) + (velocityX * this.sheet.q)) > 0.5f;
  }
}
