/*
 * When the small call window's timer expires, reports that window's current state through
 * CallMiniManagerHolder's notifyTimeout.
 */
package app.core;

public final class TimerExpiryListener implements UpdateNotifier.OnTimerExpiredListener {

    final VoipSmallWindow window;

    public TimerExpiryListener(VoipSmallWindow voipSmallWindow) {
        this.window = voipSmallWindow;
    }

    @Override
    public final void onTimerExpired() {
        CallMiniManagerHolder.getInstance().notifyTimeout(this.window.getState());
    }
}
