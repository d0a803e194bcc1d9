/*
 * Click handler for an alert dialog button. It forwards the click to the given dialog listener, if
 * there is one, passing -1 as the button id, then cancels the dialog.
 */
package app.core;

import android.content.DialogInterface;
import android.view.View;

import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;

public final class ButtonClickListener implements View.OnClickListener {
  final RXAlertDialog dialog;
  final DialogInterface.OnClickListener negativeListener;
  final boolean cancelOnClick;

  public ButtonClickListener(RXAlertDialog rXAlertDialog, DialogInterface.OnClickListener listener) {
    this.dialog = rXAlertDialog;
    this.negativeListener = listener;
    this.cancelOnClick = true;
  }

  @Override
  public void onClick(View view) {
    DialogInterface.OnClickListener onClickListener = negativeListener;
    if (onClickListener != null) {
      onClickListener.onClick(dialog, -1);
    }
    // cancelOnClick is always true here, so every click ends in cancel, even when no listener was
    // given.
    if (cancelOnClick) {
      dialog.cancel();
    }
  }
}
