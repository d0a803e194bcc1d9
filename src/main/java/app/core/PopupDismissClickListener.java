/*
 * Wraps a click handler so that the wrapped handler runs first and the popup window is dismissed
 * right after, on every click.
 */
package app.core;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupDismissClickListener implements View.OnClickListener {
    final View.OnClickListener listener;
    final PopupWindow popWindow;

    public PopupDismissClickListener(final CalendarHomeClickListener listener, final PopupWindow popWindow) {
        this.listener = listener;
        this.popWindow = popWindow;
    }

    @Override
    public void onClick(final View v) {
        this.listener.onClick(v);
        this.popWindow.dismiss();
    }
}
