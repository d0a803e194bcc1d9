/*
 * Cancel button of the meeting-duration picker: closes the dialog without handing a duration to
 * its listener.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.view.ui.DurationSelectorDialog;

public final class DurationCancelClickListener implements View.OnClickListener {

    private final DurationSelectorDialog dialog;

    public DurationCancelClickListener(DurationSelectorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        DurationSelectorDialog.getSelectorDialog(dialog).dismiss();
    }
}
