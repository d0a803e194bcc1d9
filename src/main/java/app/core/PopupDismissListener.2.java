/*
 * Dismiss handler for the schedule-list popup: if the fragment's popupWindow still exists and is
 * showing, it dismisses it and clears the field, so a later tap builds a new popup.
 */
package app.core;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    final CalendarViewListener outer;

    public PopupDismissListener(CalendarViewListener calendarViewListener) {
        this.outer = calendarViewListener;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        if (this.outer.fragment.popupWindow != null && this.outer.fragment.popupWindow.isShowing()) {
            this.outer.fragment.popupWindow.dismiss();
            this.outer.fragment.popupWindow = null;
        }
    }
}
