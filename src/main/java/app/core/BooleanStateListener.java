/*
 * Relays visibility events to AppContextHolder.setAppBackground, passing true when shown and false
 * when hidden.
 */
package app.core;

public class BooleanStateListener implements VisibilityMonitor.Listener {
    @Override
    public final void onShown() {
        AppContextHolder.setAppBackground(true);
    }

    @Override
    public final void onHidden() {
        AppContextHolder.setAppBackground(false);
    }
}
