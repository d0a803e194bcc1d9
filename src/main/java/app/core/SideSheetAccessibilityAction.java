/*
 * Accessibility action that hands its stored target state to the side sheet behavior when
 * performed.
 */
package app.core;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetAccessibilityAction
    implements ViewActionHandler {
  public final SideSheetBehavior sheet;
  public final int targetState;

  public SideSheetAccessibilityAction(SideSheetBehavior sideSheetBehavior, int childCount) {
    this.sheet = sideSheetBehavior;
    this.targetState = childCount;
  }

  @Override
  public final boolean perform(View view, ViewActionHandler.ViewAction action) {
    int num = SideSheetBehavior.D;
    this.sheet.s(this.targetState);
    // The action is always reported as handled, whatever the view or action.
    return true;
  }
}
