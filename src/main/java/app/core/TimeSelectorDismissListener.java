/*
 * Click listener that closes the dialog owned by a TimeSelector, reached through the selector's
 * static getDialog accessor.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.view.ui.TimeSelector;

public final class TimeSelectorDismissListener implements View.OnClickListener {
    final TimeSelector selector;

    public TimeSelectorDismissListener(TimeSelector selector) {
        this.selector = selector;
    }

    @Override
    public void onClick(View view) {
        // Dismisses only the dialog; the selector object itself is left untouched.
        TimeSelector.getDialog(this.selector).dismiss();
    }
}
