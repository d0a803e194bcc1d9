/*
 * Day picker of the meeting-room booking screen: the platform date dialog, opened on today, that
 * hands the chosen day (at midnight) to its listener.
 */
package app.core;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;
import java.util.Date;

public final class ConfDatePicker {

    /** Told the chosen day. */
    public interface OnDateSelectedListener {
        void onDateSelected(Date date);
    }

    private ConfDatePicker() {
    }

    public static DatePickerDialog show(Context context, final OnDateSelectedListener listener) {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, dayOfMonth);
            if (listener != null) {
                listener.onDateSelected(picked.getTime());
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        dialog.show();
        return dialog;
    }
}
