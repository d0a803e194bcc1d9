/*
 * Runnable that, when run, sends an empty message with what value 0 through the popup's handler,
 * so the handling runs on that handler's looper thread.
 */
package app.core;

public final class DelayedMessageRunnable implements Runnable {
    final RecentImagePopup popup;
    final RecentImagePopup.PopupHandler Handler;

    public DelayedMessageRunnable(RecentImagePopup recentImagePopup, RecentImagePopup.PopupHandler popupHandler) {
        this.popup = recentImagePopup;
        this.Handler = popupHandler;
    }

    @Override
    public final void run() {
        this.Handler.sendEmptyMessage(0);
    }
}
