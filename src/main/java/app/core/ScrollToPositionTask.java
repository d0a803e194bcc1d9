/*
 * When run, smoothly scrolls the ListView to the position fixed at construction.
 */
package app.core;

import android.widget.ListView;

public final class ScrollToPositionTask implements Runnable {
    final ListView listView;
    final int position;

    public ScrollToPositionTask(ListView listView, int position) {
        this.listView = listView;
        this.position = position;
    }

    public final void run() {
        this.listView.smoothScrollToPosition(this.position);
    }
}
