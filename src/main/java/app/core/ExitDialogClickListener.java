/*
 * A dialog button handler that calls confirmExit on the owning detail fragment, whichever button
 * was pressed.
 */
package app.core;

import android.content.DialogInterface;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
   final FavoriteVideoDetailFragment outer;

   public ExitDialogClickListener(FavoriteVideoDetailFragment outer) {
      this.outer = outer;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      this.outer.confirmExit();
   }
}
