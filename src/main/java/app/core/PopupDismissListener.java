/*
 * Dismiss listener of several popups. For a FullScreenTextPopup onDismiss does nothing; it only
 * holds the popup reference. For the schedule-list popup of a CalendarViewListener: if the
 * fragment's popupWindow still exists and is showing, it dismisses it and clears the field, so a
 * later tap builds a new popup. For a popup that dimmed its activity, the window is made fully
 * opaque again.
 */
package app.core;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

    public PopupDismissListener(FullScreenTextPopup popup) {
        this.popup = popup;
        this.outer = null;
        this.activity = null;
    }

    public PopupDismissListener(CalendarViewListener calendarViewListener) {
        this.popup = null;
        this.outer = calendarViewListener;
        this.activity = null;
    }

    /** The official-account submenu popup: nothing to undo when it closes. */
    public PopupDismissListener(com.yuntongxun.plugin.officialaccount.ui.view.SubMenuPopup subMenuPopup) {
        this.popup = null;
        this.outer = null;
        this.activity = null;
    }

    public PopupDismissListener(Activity activity) {
        this.popup = null;
        this.outer = null;
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        if (this.outer != null) {
            if (this.outer.fragment.popupWindow != null && this.outer.fragment.popupWindow.isShowing()) {
                this.outer.fragment.popupWindow.dismiss();
                this.outer.fragment.popupWindow = null;
            }
        } else if (this.activity != null) {
            // undoes the 60% dimming that showCommonPopup set on the window
            WindowManager.LayoutParams attributes = this.activity.getWindow().getAttributes();
            attributes.alpha = 1.0f;
            this.activity.getWindow().setAttributes(attributes);
        }
    }

    final FullScreenTextPopup popup;
    final CalendarViewListener outer;
    final Activity activity;

}
