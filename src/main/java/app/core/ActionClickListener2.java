/*
 * Adapts a ClickAction to a View click listener, running perform() on every click and ignoring the
 * clicked view.
 */
package app.core;

import android.view.View;

public final class ActionClickListener2 implements View.OnClickListener {
   public final ClickAction action;

   public ActionClickListener2(ClickAction action) {
      this.action = action;
   }

   @Override
   public void onClick(View view) {
      this.action.perform();
   }
}
