/*
 * Runs once the dialog's content view is laid out: it stores the measured width and height in the
 * dialog, marks it measured, and repositions it at its anchor when it is showing and anchored.
 */
package app.core;

import android.view.ViewTreeObserver;

public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public LayoutChangeListener(ActionDialog dialog) {

      this.dialog = dialog;
   }

   @Override
   public final void onGlobalLayout() {
        // Removed first so later layout passes do not run this again; the size is taken once.
        this.dialog.getContentView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ActionDialog.setContentWidth(this.dialog, this.dialog.getContentView().getWidth());
        ActionDialog.setContentHeight(this.dialog, this.dialog.getContentView().getHeight());
        ActionDialog.markMeasured(this.dialog);
        ActionDialog.onMeasured(this.dialog);
      // Repositioning uses the new size together with the stored anchor, gravities and offsets.
      if (this.dialog.isShowing() && ActionDialog.isLocatedAtAnchor(this.dialog)) {
          ActionDialog.updateLocation(this.dialog, ActionDialog.getContentWidth(this.dialog), ActionDialog.getContentHeight(this.dialog), ActionDialog.getAnchor(this.dialog), ActionDialog.getVerticalGravity(this.dialog), ActionDialog.getHorizontalGravity(this.dialog), ActionDialog.getOffsetX(this.dialog), ActionDialog.getOffsetY(this.dialog));
      }

   }

    final ActionDialog dialog;

}
