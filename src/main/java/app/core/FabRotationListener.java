/*
 * Runs before every draw and compares the rotation read from fab.v with the value stored in
 * fab.o_3, so fab.p() is called once per change rather than every frame.
 */
package app.core;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.f;

public final class FabRotationListener implements ViewTreeObserver.OnPreDrawListener {
   public final f fab;

   public FabRotationListener(f fab) {
      this.fab = fab;
   }

   // Re-applies the view's rotation when it changed since the last draw.
   @Override
   public final boolean onPreDraw() {
      f fab = this.fab;
      float rotation = fab.v.getRotation();
      if (fab.o_3 != rotation) {
         fab.o_3 = rotation;
         fab.p();
      }
      // Returning true never cancels the frame being drawn.
      return true;
   }
}
