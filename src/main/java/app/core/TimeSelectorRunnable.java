/*
 * Wraps a TimeSelector.refresh call on this selector in a Runnable so it can be posted instead of
 * run at once.
 */
package app.core;

import com.yuntongxun.plugin.conference.view.ui.TimeSelector;

public final class TimeSelectorRunnable implements Runnable {
    final TimeSelector timeSelector;

    public TimeSelectorRunnable(TimeSelector timeSelector) {
        this.timeSelector = timeSelector;
    }

    @Override
    public final void run() {
        TimeSelector.refresh(timeSelector);
    }
}
