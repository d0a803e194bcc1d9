/*
 * When the popup is dismissed, closes the owner's more-events popup and clears the field that
 * refers to it.
 */
package app.core;

import android.widget.PopupWindow;

public final class MoreEventPopupDismissListener implements PopupWindow.OnDismissListener {
    final CalendarViewListener listener;

    public MoreEventPopupDismissListener(CalendarViewListener calendarViewListener) {
        this.listener = calendarViewListener;
    }

    @Override
    public final void onDismiss() {
        // The field is cleared only if the popup was still showing; a popup that was already
        // hidden keeps its reference.
        if(this.listener.fragment.moreEventPopWindow != null && this.listener.fragment.moreEventPopWindow.isShowing()) {
            this.listener.fragment.moreEventPopWindow.dismiss();
            this.listener.fragment.moreEventPopWindow = null;
        }
    }
}
