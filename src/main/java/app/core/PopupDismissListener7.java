/*
 * Popup dismiss listener that passes every dismissal to the owner's static handleDismiss, using
 * the owner given at construction.
 */
package app.core;

import android.widget.PopupWindow;

public final class PopupDismissListener7 implements PopupWindow.OnDismissListener {
    final PopupOwner owner;

    public PopupDismissListener7(PopupOwner popupOwner) {
        this.owner = popupOwner;
    }

    @Override
    public final void onDismiss() {
        PopupOwner.handleDismiss(this.owner);
    }
}
