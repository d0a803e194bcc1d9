/*
 * One-second tick of the conference small window: hands the current time to the window, which
 * shows the conference's elapsed time on the floating voice view.
 */
package app.core;

public final class WindowTimerCallback implements UpdateNotifier.OnTimerExpiredListener {

    final VoipSmallWindow2 window;

    public WindowTimerCallback(VoipSmallWindow2 window) {
        this.window = window;
    }

    @Override
    public final void onTimerExpired() {
        window.updateTime(System.currentTimeMillis());
    }
}
