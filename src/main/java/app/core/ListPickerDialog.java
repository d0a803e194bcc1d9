/*
 * Single-choice list dialog of the meeting-room booking screen: one row per item (its text form)
 * and the tapped row's position goes to the listener.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Context;

import java.util.List;

public final class ListPickerDialog {

    /** Told the position of the chosen row. */
    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    private ListPickerDialog() {
    }

    public static AlertDialog show(Context context, List<?> items, final OnItemSelectedListener listener) {
        CharSequence[] rows = new CharSequence[items == null ? 0 : items.size()];
        for (int i = 0; i < rows.length; i++) {
            Object item = items.get(i);
            rows[i] = item == null ? "" : String.valueOf(item);
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(rows, (d, which) -> {
                    d.dismiss();
                    if (listener != null) {
                        listener.onItemSelected(which);
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
