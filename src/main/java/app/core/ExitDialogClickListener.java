/*
 * A dialog button handler that starts the video download of the owning detail fragment (the
 * fragment's one argument-free action, as the presenter's mobile-data dialog does), whichever
 * button was pressed.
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
      this.outer.downloadVideo();
   }
}
