/*
 * Scrolls the list back to its current first visible row when run, so the row at the top stays
 * selected.
 */
package app.core;

import android.widget.ListView;

public final class KeepFirstVisibleRunnable implements Runnable {
    final ListView list;

    public KeepFirstVisibleRunnable(ListView list) {
        this.list = list;
    }

    @Override
    public final void run() {
        int firstVisiblePosition = this.list.getFirstVisiblePosition();
        list.setSelection(firstVisiblePosition);
    }
}
