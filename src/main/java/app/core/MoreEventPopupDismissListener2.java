/*
 * When a SingleDayFragment's "more events" popup reports dismissal, this listener dismisses it if
 * it is still showing and clears the fragment's reference to it.
 */
package app.core;

import android.widget.PopupWindow;

public final class MoreEventPopupDismissListener2 implements PopupWindow.OnDismissListener {
    final SingleDayFragment singleDayFragment;

    public MoreEventPopupDismissListener2(SingleDayFragment singleDayFragment) {
        this.singleDayFragment = singleDayFragment;
    }

    @Override
    public final void onDismiss() {
        PopupWindow popupWindow = singleDayFragment.moreEventPopWindow;
        if (popupWindow != null && popupWindow.isShowing()) {
            singleDayFragment.moreEventPopWindow.dismiss();
            // The reference is cleared only in the still-showing branch; a popup that has already
            // closed stays referenced.
            singleDayFragment.moreEventPopWindow = null;
        }
    }
}
