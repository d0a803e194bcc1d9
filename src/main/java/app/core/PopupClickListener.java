/*
 * Wraps a click listener so that a click runs it first and then dismisses the popup. If the
 * wrapped listener throws, the popup stays open.
 */
package app.core;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupClickListener
    implements View.OnClickListener {
  final View.OnClickListener listener;
  final PopupWindow popWindow;

  public PopupClickListener(View.OnClickListener onClickListener, PopupWindow popupWindow) {
    this.listener = onClickListener;
    this.popWindow = popupWindow;
  }

  @Override public void onClick(View view) {
    this.listener.onClick(view);
    this.popWindow.dismiss();
  }
}
