/*
 * Undoes the dimming of the month calendar's activity window when the popup listing a day's
 * events closes.
 */
package app.core;

import android.view.WindowManager;
import android.widget.PopupWindow;

public final class PopupDismissListener9 implements PopupWindow.OnDismissListener {
    final CalendarMonthFragment fragment;

    public PopupDismissListener9(CalendarMonthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        if (fragment.getActivity() == null) {
            return;
        }
        WindowManager.LayoutParams lp = fragment.getActivity().getWindow().getAttributes();
        lp.alpha = 1.0f;
        fragment.getActivity().getWindow().setAttributes(lp);
    }
}
