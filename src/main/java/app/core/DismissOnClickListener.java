/*
 * Click listener that dismisses the bottom dialog it was built with, whichever view is clicked.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

public final class DismissOnClickListener implements View.OnClickListener {
  final Dialog dialog;

  public DismissOnClickListener(BottomFullDialog bottomFullDialog) {
    this.dialog = bottomFullDialog;
  }

  @Override public void onClick(View view) {
    dialog.dismiss();
  }
}
