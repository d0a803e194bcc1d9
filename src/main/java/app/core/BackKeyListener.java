/*
 * Consumes back-key events so the dialog's default back handling never runs; other keys pass
 * through.
 */
package app.core;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
  @Override
  public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    return keyCode == KeyEvent.KEYCODE_BACK;
  }
}
