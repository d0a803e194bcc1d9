/*
 * Contract of the app-visibility listeners that LifecycleRegistry calls: onShown when the first
 * activity of the app is started, onHidden when the last started one stops.
 */
package app.core;

public final class VisibilityMonitor {
    private VisibilityMonitor() {
    }

    public interface Listener {
        void onShown();

        void onHidden();
    }
}
