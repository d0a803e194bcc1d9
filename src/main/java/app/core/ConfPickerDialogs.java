/*
 * Pickers of the meeting-room booking screen: a day picker and a single-choice list (places and
 * buildings, floors).
 */
package app.core;

import android.content.Context;

import java.util.List;

public final class ConfPickerDialogs {

    private ConfPickerDialogs() {
    }

    public static void showDatePicker(Context context, ConfDatePicker.OnDateSelectedListener listener) {
        ConfDatePicker.show(context, listener);
    }

    public static void showListPicker(Context context, List<?> items, ListPickerDialog.OnItemSelectedListener listener) {
        ListPickerDialog.show(context, items, listener);
    }
}
