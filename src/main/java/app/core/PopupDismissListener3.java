/*
 * On an event click, closes the popup window captured at construction if it is still open.
 */
package app.core;

import android.widget.PopupWindow;

public final class PopupDismissListener3 implements CalendarScheduleAdapter.ScheduleEventClickListener {
    final PopupWindow window;
    final CalendarThreeDayFragment this$0;

    public PopupDismissListener3(CalendarThreeDayFragment calendarThreeDayFragment, PopupWindow popupWindow) {
        this.this$0 = calendarThreeDayFragment;
        this.window = popupWindow;
    }

    @Override // app.core.CalendarScheduleAdapter.ScheduleEventClickListener
    public final void onScheduleEventClick() {
        PopupWindow popupWindow = this.window;
        // The null and isShowing checks make repeated clicks harmless: a window that was never
        // given, or is already closed, is left alone.
        if (popupWindow != null && popupWindow.isShowing()) {
            this.window.dismiss();
        }
    }
}
