/*
 * Dismiss listener for a FullScreenTextPopup whose onDismiss does nothing; it only holds the popup
 * reference.
 */
package app.core;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

    public PopupDismissListener(FullScreenTextPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onDismiss() {
    }

    final FullScreenTextPopup popup;

}
