/*
 * Dialog button handler that does nothing, whichever button is pressed.
 */
package app.core;

import android.content.DialogInterface;

public class NoOpDialogClickListener implements DialogInterface.OnClickListener {


  public final void onClick(DialogInterface dialogInterface, int i) {
  }
}
